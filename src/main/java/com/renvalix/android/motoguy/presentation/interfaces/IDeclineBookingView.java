/*
 * Booking view that adds a callback to show the declined-booking screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IDeclineBookingView extends IBookingView {

    void showDeclineBookingView();
}
