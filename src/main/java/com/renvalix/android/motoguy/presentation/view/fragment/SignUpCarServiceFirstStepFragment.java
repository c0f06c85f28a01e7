/*
 * Collects a car service's name, phone and email as one sign-up step. The phone given to
 * newInstance travels in the argument bundle. onCreate reads it, and it is written into the phone
 * field once the views are bound. isInputValid checks all three fields, and proceedStep copies
 * their text into the caller's bundle under fixed keys.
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

/**
 * First car-service sign-up step: the service's name, phone and email. The phone is pre-filled
 * from the value passed to newInstance.
 */
public class SignUpCarServiceFirstStepFragment extends AbstractSignUpFragment {

    @BindView(R.id.sign_up_car_service_name) EditText serviceName;

    @BindView(R.id.sign_up_car_service_phone_number) EditText phoneNumber;

    @BindView(R.id.sign_up_car_service_email) EditText email;

    /**
     * Key under which newInstance stores the phone and onCreate reads it back.
     */
    private static final String PHONE_NUMBER = "phone_number";

    private String userPhone;

    public static SignUpCarServiceFirstStepFragment newInstance(@NonNull String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        SignUpCarServiceFirstStepFragment fragment = new SignUpCarServiceFirstStepFragment();
        // Keeping the phone in the arguments, not in a field, means it is saved with the fragment
        // when the system recreates it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This expects an instance built by newInstance, which sets the arguments. If the key is
        // missing, userPhone stays null and setText(null) leaves the field empty.
        userPhone = getArguments().getString(PHONE_NUMBER, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_car_service_first_step_fragment, container, false);
        // Binding comes before onViewCreated, so the phone field exists when the phone is written
        // into it.
        ButterKnife.bind(this, rootView);
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the bound view, so it runs here and not in onCreate.
        phoneNumber.setText(userPhone);
    }

    /**
     * ServiceBuilder reads these keys.
     */
    @Override
    void proceedStep(final Bundle bundle) {
        // The text is stored exactly as typed, untrimmed, while validation checks the trimmed
        // text.
        bundle.putString("service_name", serviceName.getText().toString());
        bundle.putString("service_phone_number", phoneNumber.getText().toString());
        bundle.putString("service_email", email.getText().toString());
    }

    @Override
    protected boolean isInputValid() {
        // Every validator runs, so all bad fields are marked at once. For example, an empty name
        // and an email without "@" both get field errors, and the toast shows the name's message
        // because that validator was added first.
        return new ValidationHelper(getActivity())
                .addValidator(new ValidationHelper.EmptyFieldValidator(serviceName))
                .addValidator(new ValidationHelper.PhoneFieldValidator(phoneNumber))
                .addValidator(new ValidationHelper.EmailFieldValidator(email))
                .isValid();
    }
}
