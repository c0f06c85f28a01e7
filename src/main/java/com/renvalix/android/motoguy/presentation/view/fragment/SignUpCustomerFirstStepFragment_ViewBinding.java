/*
 * Binds the four text fields of SignUpCustomerFirstStepFragment by id and releases them on unbind,
 * which may be called only once.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCustomerFirstStepFragment_ViewBinding implements Unbinder {
  private SignUpCustomerFirstStepFragment target;

  @UiThread
  public SignUpCustomerFirstStepFragment_ViewBinding(SignUpCustomerFirstStepFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the view is absent or is not an EditText, and the error names the
    // field.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_phone_number, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCustomerFirstStepFragment target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references.
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.email = null;
  }
}
