/*
 * Binds the three car fields of SignUpCustomerSecondStepFragment by id and releases them on
 * unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCustomerSecondStepFragment_ViewBinding implements Unbinder {
  private SignUpCustomerSecondStepFragment target;

  @UiThread
  public SignUpCustomerSecondStepFragment_ViewBinding(SignUpCustomerSecondStepFragment target,
      View source) {
    this.target = target;

    // A lookup fails for a missing view or one that is not an EditText, and the error names the
    // field.
    target.carMake = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_make, "field 'carMake'", EditText.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_model, "field 'carModel'", EditText.class);
    target.carVariant = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_variant, "field 'carVariant'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCustomerSecondStepFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carMake = null;
    target.carModel = null;
    target.carVariant = null;
  }
}
