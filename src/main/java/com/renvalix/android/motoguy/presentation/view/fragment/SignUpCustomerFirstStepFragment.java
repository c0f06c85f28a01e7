/*
 * Handles the customer's first sign-up step: name, phone and email. The phone number arrives in
 * the fragment arguments from newInstance, is read in onCreate, and is prefilled into the phone
 * field once the views exist. proceedStep copies the four fields into the shared bundle, and
 * isInputValid checks them.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.tools.ValidationHelper;

public class SignUpCustomerFirstStepFragment extends AbstractSignUpFragment{

    @BindView(R.id.sign_up_customer_first_name) EditText firstName;

    @BindView(R.id.sign_up_customer_last_name) EditText lastName;

    @BindView(R.id.sign_up_customer_phone_number) EditText phoneNumber;

    @BindView(R.id.sign_up_customer_email) EditText email;

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String PHONE_NUMBER = "phone_number";

    private String userPhone;

    /**
     * Use this factory: onCreate reads getArguments() with no null check, so a fragment created
     * any other way has no arguments to read.
     */
    public static SignUpCustomerFirstStepFragment newInstance(@NonNull String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        SignUpCustomerFirstStepFragment fragment = new SignUpCustomerFirstStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the key is missing from the arguments.
        userPhone = getArguments().getString(PHONE_NUMBER, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_customer_first_step_fragment,container,false);
        ButterKnife.bind(this, rootView);
        // Dagger injection runs here, after binding, rather than in onCreate.
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prefill waits for onViewCreated because phoneNumber is bound only in onCreateView;
        // the user can still edit the number.
        phoneNumber.setText(userPhone);
    }

    @Override
    void proceedStep(final Bundle bundle) {
        bundle.putString("customer_first_name", firstName.getText().toString());
        bundle.putString("customer_last_name", lastName.getText().toString());
        bundle.putString("customer_phone_number", phoneNumber.getText().toString());
        bundle.putString("customer_email", email.getText().toString());
    }

    @Override
    protected boolean isInputValid() {
        // First and last name must be non-empty, and phone and email must pass their format
        // checks.
        return new ValidationHelper(getActivity())
                .addValidator(new ValidationHelper.EmptyFieldValidator(firstName))
                .addValidator(new ValidationHelper.EmptyFieldValidator(lastName))
                .addValidator(new ValidationHelper.PhoneFieldValidator(phoneNumber))
                .addValidator(new ValidationHelper.EmailFieldValidator(email))
                .isValid();
    }
}
