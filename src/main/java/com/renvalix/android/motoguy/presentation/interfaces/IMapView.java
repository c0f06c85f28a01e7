/*
 * Map view that is given each new Location to display.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

import android.location.Location;

public interface IMapView extends IBaseView {

    void updateLocation(Location location);

}
