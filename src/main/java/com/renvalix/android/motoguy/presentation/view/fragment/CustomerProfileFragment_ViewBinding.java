/*
 * Connects the eleven @BindView fields of CustomerProfileFragment to views found by id in the
 * inflated layout. It also sends debounced clicks on iv_change_photo to onClickChangePhoto. unbind
 * clears those eleven fields and removes the click listener. It may run only once, because a
 * second call throws IllegalStateException.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class CustomerProfileFragment_ViewBinding implements Unbinder {
  private CustomerProfileFragment target;

  private View changePhotoView;

  @UiThread
  public CustomerProfileFragment_ViewBinding(final CustomerProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'profileImage'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.customer_profile_first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.customer_profile_last_name, "field 'lastName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.customer_profile_phone_number, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.customer_profile_email, "field 'email'", TextView.class);
    target.carMake = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_make, "field 'carMake'", TextView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_model, "field 'carModel'", TextView.class);
    // carVariant is bound before carNumber, against the fragment's field order. Order has no
    // effect here.
    target.carVariant = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_variant, "field 'carVariant'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_vehicle_number, "field 'carNumber'", TextView.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_registration_year, "field 'carYear'", TextView.class);
    // iv_change_photo has no field in the fragment. The view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_change_photo, "method 'onClickChangePhoto'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProfileFragment target = this.target;
    // Clearing target first is what lets a repeated call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.profileImage = null;
    target.firstName = null;
    target.lastName = null;
    target.phone = null;
    target.email = null;
    target.carMake = null;
    target.carModel = null;
    target.carVariant = null;
    target.carNumber = null;
    target.carYear = null;

    // The listener captures the final target, so removing it stops the view from holding the
    // fragment.
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
  }
}
