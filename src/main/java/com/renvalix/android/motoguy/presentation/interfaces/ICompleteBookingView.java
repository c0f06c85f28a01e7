/*
 * Booking view that adds a callback to show the completed-booking screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface ICompleteBookingView extends IBookingView {

    void showCompleteBookingView();
}
