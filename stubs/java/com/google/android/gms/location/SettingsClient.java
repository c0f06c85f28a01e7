// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location): its
// one caller reads no answer, so the check reports nothing (SettingsApi answers from the device).
package com.google.android.gms.location;

public final class SettingsClient {

    SettingsClient() {
    }

    public void checkLocationSettings(LocationSettingsRequest request) {
    }
}
