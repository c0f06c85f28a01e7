// Stand-in for com.google.android.gms.location.LocationResult (Google Play services location): one
// fix delivered to a LocationCallback.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
