/*
 * Looks up the eight views of the customer profile screen by id and assigns them to
 * ServiceClientProfileActivity's fields. No click handlers are attached. unbind nulls those fields
 * once and throws if it is called again.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceClientProfileActivity_ViewBinding implements Unbinder {
  private ServiceClientProfileActivity target;

  @UiThread
  public ServiceClientProfileActivity_ViewBinding(ServiceClientProfileActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    // Otherwise a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceClientProfileActivity_ViewBinding(ServiceClientProfileActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. A view that is absent or not of the given class
    // makes it throw, and the quoted field name appears in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBookingPhoto = Utils.findRequiredViewAsType(source, R.id.iv_booking_photo, "field 'ivBookingPhoto'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvEmail'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvCarNumber'", TextView.class);
    target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tv_year_info, "field 'tvCarYear'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_booking_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceClientProfileActivity target = this.target;
    // The target is cleared before the fields, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBookingPhoto = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvCarInfo = null;
    target.tvCarNumber = null;
    target.tvCarYear = null;
    target.tvUserName = null;
  }
}
