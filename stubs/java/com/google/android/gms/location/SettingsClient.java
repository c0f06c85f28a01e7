// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location): the
// device's location settings always satisfy the request, so the check has nothing to report.
package com.google.android.gms.location;

public final class SettingsClient {

    SettingsClient() {
    }

    public void checkLocationSettings(LocationSettingsRequest request) {
    }
}
