/*
 * Binds the expandableGroupsContainer field of a BookingFirstStep to the LinearLayout with id
 * service_item_container inside the given view, and clears that field again on unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class BookingFirstStep_ViewBinding implements Unbinder {
  private BookingFirstStep target;

  @UiThread
  public BookingFirstStep_ViewBinding(BookingFirstStep target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout, and names the field in the message.
    target.expandableGroupsContainer = Utils.findRequiredViewAsType(source, R.id.service_item_container, "field 'expandableGroupsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFirstStep target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableGroupsContainer = null;
  }
}
