/*
 * Callback that delivers the booking response entity after a booking list is fetched.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;

public interface IGetBookingListListener {

    void onGetBookingList(BookingResponseEntity responseEntity);

}
