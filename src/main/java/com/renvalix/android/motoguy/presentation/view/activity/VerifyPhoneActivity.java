/*
 * Hosts a phone verification flow whose type string comes from the launching intent. A
 * country-and-phone fragment is shown first, and a country picker can be pushed over it and report
 * the chosen country back. Numbers and codes entered in the fragments are forwarded to the
 * presenter, which drives the UI back through IVerifyPhoneView: progress dialog, error dialog and
 * the code entry fragment. In onCreate the picker must be set up before the phone fragment,
 * because the phone fragment is given the picker's default country.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.ILoginErrorDialogListener;
import com.renvalix.android.motoguy.domain.interfaces.IVerifyPhoneListener;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IVerifyPhoneView;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;
import com.renvalix.android.motoguy.presentation.view.fragment.CountryPhoneFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;

import javax.inject.Inject;

public class VerifyPhoneActivity extends BaseActivity implements
        IVerifyPhoneView,
        IVerifyPhoneListener,
        CountryPhoneFragment.IOnClickCountryListener,
        ILoginErrorDialogListener {

    /**
     * Intent extra key under which newIntent stores the type and getArgs reads it.
     */
    private static final String TYPE = "type_auth";

    private static final int CONTAINER_ID = R.id.container;

    public static final String LOGIN = "Log in";
    public static final String SIGNUP = "Sign up";

    @Inject
    VerifyPhonePresenter presenter;

    private String type;
    private PhoneVerifyFragment phoneVerifyFragment;
    private CountryPhoneFragment countryPhoneFragment;
    private CountryPicker countryPicker;
    private ProgressBarDialog progressDialog;

    /**
     * A null type is stored as is and comes back as null from getStringExtra.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.authComponent(new AuthModule())
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        // Must precede initCountryPhoneFragment, which passes type to the fragment.
        getArgs();
        // Runs first because initCountryPhoneFragment dereferences countryPicker for its default
        // country.
        initCountryPickerFragment();
        initCountryPhoneFragment();
        progressDialog = new ProgressBarDialog(this);
    }

    private void getArgs() {
        type = getIntent().getStringExtra(TYPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    private void initCountryPhoneFragment() {
        // Only onCreate calls this, on a new activity instance, so a fresh fragment is created
        // here each time.
        if (countryPhoneFragment == null) {
            countryPhoneFragment = CountryPhoneFragment.getInstance(type);
        }
        // Not added to the back stack, so Back from this first fragment leaves the activity
        // instead of showing an empty container.
        setFragment(countryPhoneFragment, CountryPhoneFragment.TAG);
        countryPhoneFragment.setCountry(countryPicker.getDefaultCountry());
    }

    private void initCountryPickerFragment() {
        if (countryPicker == null) {
            countryPicker = CountryPicker.newInstance();
            // The listener reads the countryPhoneFragment field when a country is chosen, not when
            // the listener is created.
            countryPicker.setListener(new CountryPickerListener() {
                @Override
                public void onSelectCountry(Country country) {
                    countryPhoneFragment.setCountry(country);
                }
            });
        }
    }

    /**
     * Adding the transaction to the back stack lets Back pop it and restore the previously shown
     * fragment.
     */
    private void setFragmentWithBackStack(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(CONTAINER_ID, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private void setFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(CONTAINER_ID, fragment, tag)
                .commit();
    }

    @Override
    public void showCountryFragment() {
        // Pushed with a null tag and a null back stack name; Back returns to the phone fragment.
        setFragmentWithBackStack(countryPicker, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreate, where injection set presenter, and comes before onResume, so
        // continueVerification runs before attachView.
        if (presenter != null) {
            presenter.continueVerification();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        if (progressDialog != null) {
            hideProgressDialog();
        }
        // Any progress dialog is dismissed first so the error dialog is not hidden behind it.
        DialogInfo.newInstance(message)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showPhoneVerifyFragment(String phoneNumber) {
        // The phone number travels as a fragment argument via the builder; each call creates a new
        // fragment and pushes it on the back stack, so Back returns to number entry.
        PhoneVerifyFragment.ArgsBuilder builder = new PhoneVerifyFragment.ArgsBuilder();
        builder.appendKey(phoneNumber);
        phoneVerifyFragment = PhoneVerifyFragment.getInstance(builder);
        setFragmentWithBackStack(phoneVerifyFragment, PhoneVerifyFragment.TAG);
    }

    @Override
    public void verifyPhoneListener(boolean isFirstVerifySending, String phoneNumber) {
        // The first-send flag is passed through unchanged; the presenter decides how it treats a
        // resend.
        presenter.startVerifyPhone(isFirstVerifySending, phoneNumber);
    }

    @Override
    public void verifyCodeListener(String code) {
        presenter.startVerifyCode(code);
    }
}
