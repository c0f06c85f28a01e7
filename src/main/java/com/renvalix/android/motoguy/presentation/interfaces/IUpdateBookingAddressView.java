/*
 * Booking view that receives an address string through getAddress.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IUpdateBookingAddressView extends IBookingView {

    void getAddress(String address);

}
