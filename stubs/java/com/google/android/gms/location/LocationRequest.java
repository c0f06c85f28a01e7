// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location).
// The interval becomes the LocationManager's minimum time between updates; the priority tells a
// settings check which providers must be on. The LocationManager has no fastest interval.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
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
