/*
 * Booking view that adds a callback to show the cancelled-booking screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface ICancelBookingView extends IBookingView {

    void showCancelBookingView();
}
