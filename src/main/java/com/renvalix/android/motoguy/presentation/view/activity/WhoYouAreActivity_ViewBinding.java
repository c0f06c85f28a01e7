/*
 * Finds the customer and car service layouts in a WhoYouAreActivity's view tree and assigns them
 * to its fields, then clears those fields on unbind.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class WhoYouAreActivity_ViewBinding implements Unbinder {
  private WhoYouAreActivity target;

  @UiThread
  public WhoYouAreActivity_ViewBinding(WhoYouAreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhoYouAreActivity_ViewBinding(WhoYouAreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout,
    // naming the field in the message.
    target.customer = Utils.findRequiredViewAsType(source, R.id.choose_who_you_are_layout_customer, "field 'customer'", RelativeLayout.class);
    target.carService = Utils.findRequiredViewAsType(source, R.id.choose_who_you_are_layout_car_service, "field 'carService'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can still be cleared after
    // this.target is nulled.
    WhoYouAreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer = null;
    target.carService = null;
  }
}
