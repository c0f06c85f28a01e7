// Stand-in for com.google.android.gms.location.LocationServices (Google Play services location).
// The device's location comes from Android's LocationManager (see FusedLocationProviderClient),
// and location settings checks answer from its providers (see SettingsApi).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
