/*
 * Connects the car-service first-step fragment to its layout. The constructor finds the name,
 * phone and email views in the given root and assigns them to the fragment's fields. unbind clears
 * those fields and the stored target, and a second call throws.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the three car-service first-step fields and releases them on unbind.
 */
public class SignUpCarServiceFirstStepFragment_ViewBinding implements Unbinder {
  private SignUpCarServiceFirstStepFragment target;

  @UiThread
  public SignUpCarServiceFirstStepFragment_ViewBinding(SignUpCarServiceFirstStepFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with this id is missing or has another type. A layout
    // without any one of these fields therefore cannot be bound.
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_name, "field 'serviceName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_phone_number, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCarServiceFirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the "already cleared" check.
    this.target = null;

    target.serviceName = null;
    target.phoneNumber = null;
    target.email = null;
  }
}
