/*
 * Collects the customer's car make, model and variant in the second sign-up step, requires all
 * three to be non-empty, and copies them into the shared bundle as strings.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.tools.ValidationHelper;

public class SignUpCustomerSecondStepFragment extends AbstractSignUpFragment{


    @BindView(R.id.sign_up_customer_car_make) EditText carMake;

    @BindView(R.id.sign_up_customer_car_model) EditText carModel;

    @BindView(R.id.sign_up_customer_car_variant) EditText carVariant;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_customer_second_step_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // As in the other step fragments, injection follows view binding.
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    void proceedStep(final Bundle bundle) {
        // Values are the raw field text, with no trimming.
        bundle.putString("customer_car_make", carMake.getText().toString());
        bundle.putString("customer_car_model", carModel.getText().toString());
        bundle.putString("customer_car_variant", carVariant.getText().toString());
    }

    @Override
    protected boolean isInputValid() {
        // All three fields use only the empty check; no format is enforced.
        return new ValidationHelper(getActivity())
                .addValidator(new ValidationHelper.EmptyFieldValidator(carMake))
                .addValidator(new ValidationHelper.EmptyFieldValidator(carModel))
                .addValidator(new ValidationHelper.EmptyFieldValidator(carVariant))
                .isValid();
    }

}
