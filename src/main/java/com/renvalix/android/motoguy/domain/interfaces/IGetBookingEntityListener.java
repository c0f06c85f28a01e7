/*
 * Callback for loading one booking: delivers the booking entity, or error text to show.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;

public interface IGetBookingEntityListener {

    void onGetBooking(BookingEntity bookingEntity);

    void onShowError(String textError);

}
