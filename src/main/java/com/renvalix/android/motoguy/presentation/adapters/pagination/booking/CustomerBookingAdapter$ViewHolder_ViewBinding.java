/*
 * Binds the customer booking row's place name and description views after the parent binding has
 * bound the status view, and clears them on unbind. unbind releases this class's fields first and
 * then calls the parent to release the status view.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class CustomerBookingAdapter$ViewHolder_ViewBinding extends BookingAdapter$BookingViewHolder_ViewBinding {
  private CustomerBookingAdapter.ViewHolder target;

  @UiThread
  public CustomerBookingAdapter$ViewHolder_ViewBinding(CustomerBookingAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", AppCompatTextView.class);
    target.placeDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'placeDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CustomerBookingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeName = null;
    target.placeDescription = null;

    // Releases statusTextView through the parent binding, which keeps its own reference.
    super.unbind();
  }
}
