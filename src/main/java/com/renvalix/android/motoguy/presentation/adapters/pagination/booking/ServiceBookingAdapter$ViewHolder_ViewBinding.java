/*
 * Binds the service-side booking row on top of the status view that the parent binding binds. The
 * fields are the customer photo, first and last name, vehicle, time, offered items and date. Each
 * lookup fails if the id is missing from the layout or the view has another type. unbind clears
 * these seven fields and then lets the parent clear the status view.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceBookingAdapter$ViewHolder_ViewBinding extends BookingAdapter$BookingViewHolder_ViewBinding {
  private ServiceBookingAdapter.ViewHolder target;

  @UiThread
  public ServiceBookingAdapter$ViewHolder_ViewBinding(ServiceBookingAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.bookingUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_booking_photo, "field 'bookingUserPhoto'", ImageView.class);
    target.userFirstName = Utils.findRequiredViewAsType(source, R.id.tv_booking_first_name, "field 'userFirstName'", AppCompatTextView.class);
    target.userLastName = Utils.findRequiredViewAsType(source, R.id.tv_booking_last_name, "field 'userLastName'", AppCompatTextView.class);
    target.userCarName = Utils.findRequiredViewAsType(source, R.id.tv_booking_car, "field 'userCarName'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'time'", AppCompatTextView.class);
    target.bookingOffers = Utils.findRequiredViewAsType(source, R.id.tv_booking_offers, "field 'bookingOffers'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ServiceBookingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingUserPhoto = null;
    target.userFirstName = null;
    target.userLastName = null;
    target.userCarName = null;
    target.time = null;
    target.bookingOffers = null;
    target.date = null;

    // The parent clears statusTextView; it holds its own target reference, so it needs this call.
    super.unbind();
  }
}
