/*
 * Phone entry screen for authentication: the user picks a country through the host activity and
 * types a number, and the dial code joined to the number goes to the activity for verification.
 * The host activity must implement IOnClickCountryListener, IVerifyPhoneListener and
 * ILoginErrorDialogListener, because onAttach casts it to all three. A chosen country comes in
 * through setCountry, is kept in userCountry, and is shown both by a posted task and again on
 * every onResume. The heading shows the auth type passed to getInstance, or the login string if
 * none was given.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mukesh.countrypicker.Country;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.ILoginErrorDialogListener;
import com.renvalix.android.motoguy.domain.interfaces.IVerifyPhoneListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.tools.KeyboardUtils;

public class CountryPhoneFragment extends BaseFragment {

  public static final String TAG = CountryPhoneFragment.class.getSimpleName();

  /**
   * Argument key under which getInstance stores the auth type and onCreate reads it back.
   */
  private static final String TYPE = "type_auth";

  @BindView(R.id.et_phone_number)
  EditText phoneNumberEt;
  @BindView(R.id.tv_code_country)
  TextView phoneCodeTv;
  @BindView(R.id.tv_choose_country)
  TextView countryTv;
  @BindView(R.id.tv_welcome)
  TextView typeAuthTv;
  @BindView(R.id.info_layout)
  LinearLayout rootLayout;

  @BindString(R.string.login)
  String loginText;


  private IOnClickCountryListener clickCountryListener;
  private IVerifyPhoneListener verifyListener;
  private ILoginErrorDialogListener dialogErrorListener;

  private Country userCountry;
  private String typeAuth;

  /**
   * The type travels in the arguments bundle rather than in a field, so the fragment's arguments
   * are its only source for it.
   */
  public static CountryPhoneFragment getInstance(String type) {
    android.os.Bundle bundle = new android.os.Bundle();
    bundle.putString(TYPE, type);
    CountryPhoneFragment fragment = new CountryPhoneFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that lacks any of these interfaces throws ClassCastException here, at attach time.
    clickCountryListener = (IOnClickCountryListener) getActivity();
    verifyListener = (IVerifyPhoneListener) getActivity();
    dialogErrorListener = (ILoginErrorDialogListener) getActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getDaggerInjecting(getActivity());
    // Falls back to the login text when no type was stored under the key.
    typeAuth = getArguments().getString(TYPE, getString(R.string.login));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.country_phone_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setListeners();
    setAuthType();
  }

  private void setAuthType() {
    typeAuthTv.setText(typeAuth);
  }

  private void setListeners() {
    rootLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Hides the keyboard for any touch on the layout; returning false still lets the touch
        // reach its normal handling.
        KeyboardUtils.hideSoftKeyboard(view);
        return false;
      }
    });
  }

  @Override
  public void injectComponent(AppComponent component) {
    component.authComponent(new AuthModule()).inject(this);
  }

  @OnClick(R.id.btn_back)
  void onBackBtnClick() {
    getActivity().onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home is handled by going back, but false is still returned for every item.
    if (item.getItemId() == android.R.id.home) {
      onBackBtnClick();
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reapplies the stored country, so a choice made while the fragment was paused is shown on
    // return; when no country is set yet the text stays unchanged.
    setCountryData(userCountry);
  }

  @OnClick(R.id.btn_choose_country)
  void onCountryClick() {
    openCountryPickerFragment();
  }

  @OnClick(R.id.btn_login_face)
  void onPhoneAcceptClick() {
    openPhoneVerifyFragment();
  }

  private void openPhoneVerifyFragment() {
    String phone = getPhoneNumber();
    // Null means the number or the code is empty; then the error dialog is shown, if a listener
    // exists.
    if (phone != null) {
      verifyListener.verifyPhoneListener(true, phone);
    } else {
      if (dialogErrorListener != null) {
        dialogErrorListener.showErrorDialog(
            getResources().getString(R.string.phone_invalid_error_message));
      }
    }
  }

  /**
   * Returns null when either text is empty, so callers never receive a half-built number.
   */
  @Nullable private String getPhoneNumber() {
    String phoneNumber = phoneNumberEt.getText().toString();
    String phoneCode = phoneCodeTv.getText().toString();
    if (!phoneNumber.isEmpty() && !phoneCode.isEmpty()) {
      // Joined with no separator, and the text is used as typed: code "+44" and number "7700" give
      // "+447700".
      return phoneCode.concat(phoneNumber);
    } else {
      return null;
    }
  }

  private void openCountryPickerFragment() {
    if (clickCountryListener != null) {
      clickCountryListener.showCountryFragment();
    }
  }

  public void setCountry(Country country) {
    userCountry = country;

    // Posting moves the update to a later pass of the main loop, after the caller returns. A
    // Handler built this way needs a Looper on the calling thread.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        // Reads the field rather than the parameter, so if several calls are posted, each one
        // shows the latest country.
        setCountryData(userCountry);
      }
    });
  }

  private void setCountryData(Country country) {
    // A null country changes nothing, so the texts shown earlier remain.
    if (country != null) {
      countryTv.setText(country.getName());
      phoneCodeTv.setText(country.getDialCode());
    }
  }

  /**
   * The host activity implements this to open the country picker; onAttach assumes the activity is
   * of this type.
   */
  public interface IOnClickCountryListener {

    void showCountryFragment();
  }
}
