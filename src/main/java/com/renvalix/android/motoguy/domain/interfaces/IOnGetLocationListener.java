/*
 * Callback that delivers a device Location once one is obtained.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import android.location.Location;

public interface IOnGetLocationListener {

    void onGetLocation(final Location location);

}
