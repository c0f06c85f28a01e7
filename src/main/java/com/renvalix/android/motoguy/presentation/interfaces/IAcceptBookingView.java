/*
 * Booking view that adds a callback to show the accepted-booking screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IAcceptBookingView extends IBookingView {

    void showAcceptBookingView();
}
