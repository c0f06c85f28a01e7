/*
 * Looks up the status text view of a booking row holder by id when bound, and clears it on unbind.
 * The customer and service booking bindings extend this class and call its constructor and unbind,
 * so their holders get their status view through it.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class BookingAdapter$BookingViewHolder_ViewBinding implements Unbinder {
  private BookingAdapter.BookingViewHolder target;

  @UiThread
  public BookingAdapter$BookingViewHolder_ViewBinding(BookingAdapter.BookingViewHolder target,
      View source) {
    this.target = target;

    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingAdapter.BookingViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTextView = null;
  }
}
