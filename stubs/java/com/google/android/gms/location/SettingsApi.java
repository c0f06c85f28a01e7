// Stand-in for com.google.android.gms.location.SettingsApi (Google Play services location): answers
// from Android's LocationManager. A high accuracy request needs the GPS provider on, any other
// request the GPS or the network provider; when they are off, the answer carries a resolution
// that opens the device's location settings screen.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                      LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean any = gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest each : request.locationRequests) {
            satisfied &= each.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : any;
        }
        Status status = satisfied ? new Status(LocationSettingsStatusCodes.SUCCESS)
                : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
