/*
 * Binds the five view fields of BookingConfirmStep to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a layout missing one of the ids
 * makes the constructor throw with the field named in the message. unbind drops the target
 * reference first, so a second call throws instead of clearing twice.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class BookingConfirmStep_ViewBinding implements Unbinder {
  private BookingConfirmStep target;

  @UiThread
  public BookingConfirmStep_ViewBinding(BookingConfirmStep target, View source) {
    this.target = target;

    target.dateTexView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTexView'", TextView.class);
    target.timeTexView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTexView'", TextView.class);
    target.noteTexView = Utils.findRequiredViewAsType(source, R.id.tv_booking_note, "field 'noteTexView'", TextView.class);
    // noteLayout is typed as a plain View, so no cast is made; the fragment only changes its
    // visibility.
    target.noteLayout = Utils.findRequiredView(source, R.id.note_ll, "field 'noteLayout'");
    target.bookingItemsContainer = Utils.findRequiredViewAsType(source, R.id.booking_items_container, "field 'bookingItemsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingConfirmStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTexView = null;
    target.timeTexView = null;
    target.noteTexView = null;
    target.noteLayout = null;
    target.bookingItemsContainer = null;
  }
}
