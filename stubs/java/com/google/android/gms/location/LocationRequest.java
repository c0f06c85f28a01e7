// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location).
// The interval becomes the LocationManager's minimum time between updates; the LocationManager
// has no priority or fastest interval, so those settings have no effect.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
