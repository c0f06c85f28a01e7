/*
 * Callback that receives either the resolved address text or the fallback message.
 */
package com.renvalix.android.motoguy.data.convert_location;

public interface IOnGetAddressValueListener {
    void getAddress(String address);
}
