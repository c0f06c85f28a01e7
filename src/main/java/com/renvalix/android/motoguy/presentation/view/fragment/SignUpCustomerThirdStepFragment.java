/*
 * Handles the customer's last sign-up step: vehicle number, registration year and a terms
 * checkbox. isInputValid checks that both fields are filled, that the year lies between 1900 and
 * the current year, and that the terms box is ticked. Only the two text fields are copied into the
 * bundle. Tapping the terms link opens the terms page through the navigator inherited from
 * AbstractSignUpFragment.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.tools.ValidationHelper;

import java.util.Calendar;

public class SignUpCustomerThirdStepFragment extends AbstractSignUpFragment{

    @BindView(R.id.checkbox_terms) CheckBox checkBoxTerms;

    @BindView(R.id.sign_up_customer_vehicle_number) EditText vehicleNumber;

    @BindView(R.id.sign_up_customer_car_registration_year) EditText registrationYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_customer_third_step_fragment, container, false);
        ButterKnife.bind(this, rootView);
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    void proceedStep(final Bundle bundle) {
        // The checkbox state is not stored; it only gates validation.
        bundle.putString("customer_vehicle_number", vehicleNumber.getText().toString());
        bundle.putString("customer_car_registration_year", registrationYear.getText().toString());
    }

    @Override
    protected boolean isInputValid() {
        return new ValidationHelper(getActivity())
                .addValidator(new ValidationHelper.EmptyFieldValidator(registrationYear))
                .addValidator(new ValidationHelper.EmptyFieldValidator(vehicleNumber))
                .addValidator(new ValidationHelper.FieldValidator(registrationYear, getString(R.string.irregular_year_error)){
                    // The bounds are fixed when this validator is created, which happens on each
                    // isInputValid call.
                    final private int UPPER_BOUND;
                    final private int LOWER_BOUND;
                    {
                        final Calendar calendar = Calendar.getInstance();
                        UPPER_BOUND = calendar.get(Calendar.YEAR);
                        // Setting the year to 1900 and reading it back gives the lower bound; the
                        // current year was already read above.
                        calendar.set(Calendar.YEAR,1900);
                        LOWER_BOUND = calendar.get(Calendar.YEAR);
                    }
                    @Override
                    public boolean isValid(final String input) {
                        final int inputYear = Integer.parseInt(input);
                        // The range is inclusive: with the calendar at year Y, 1900 and Y pass,
                        // while 1899 and Y + 1 fail with the irregular-year message.
                        return  (inputYear >= LOWER_BOUND) && (inputYear <= UPPER_BOUND);
                    }
                })
                .addValidator(new ValidationHelper.Validator(){
                    @Override
                    public void validate() throws IllegalArgumentException {
                        // Failure is reported by throwing IllegalArgumentException carrying the
                        // agreement message.
                        if (!checkBoxTerms.isChecked()) throw new IllegalArgumentException(getString(R.string.terms_and_conditions_agreement));
                    }
                })
                .isValid();
    }

    @OnClick(R.id.sign_up_customer_terms)
    void onClickTerms(){
        // navigator here is the inherited field, since this class declares none of its own.
        navigator.openWebViewActivity(getActivity(), "http://www.car-service.example/terms-of-use.html");
    }

}
