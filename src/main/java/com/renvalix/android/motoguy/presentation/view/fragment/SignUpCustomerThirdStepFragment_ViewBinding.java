/*
 * Binds the sign-up step's two text fields and terms checkbox to the fragment's fields with
 * ButterKnife, and sends clicks on the terms view to onClickTerms. The constructor runs on an
 * inflated layout, and unbind reverses every binding and detaches the click listener.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCustomerThirdStepFragment_ViewBinding implements Unbinder {
  private SignUpCustomerThirdStepFragment target;

  private View termsView;

  @UiThread
  public SignUpCustomerThirdStepFragment_ViewBinding(final SignUpCustomerThirdStepFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not of the given class,
    // and the quoted string names the member in that error.
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_vehicle_number, "field 'vehicleNumber'", EditText.class);
    target.registrationYear = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_registration_year, "field 'registrationYear'", EditText.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkBoxTerms'", CheckBox.class);
    termsView = Utils.findRequiredView(source, R.id.sign_up_customer_terms, "method 'onClickTerms'");
    // The debouncing listener suppresses rapid repeated clicks, so quick taps do not stack calls
    // to onClickTerms.
    termsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCustomerThirdStepFragment target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNumber = null;
    target.registrationYear = null;
    target.checkBoxTerms = null;

    termsView.setOnClickListener(null);
    termsView = null;
  }
}
