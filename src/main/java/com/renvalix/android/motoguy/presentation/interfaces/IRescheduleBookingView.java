/*
 * Booking view that adds a callback to show the rescheduled-booking screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IRescheduleBookingView extends IBookingView {

    void showRescheduleBookingView();
}
