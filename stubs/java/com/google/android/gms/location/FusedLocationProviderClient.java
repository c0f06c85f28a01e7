// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location). Answers from Android's LocationManager: the newest last known fix of the GPS and
// network providers, and their updates delivered to the callback on the given looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The task holds null when no provider has a fix yet, and the SecurityException when the
     * location permission is missing.
     */
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : providers()) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix by time wins here, whereas the fused client blends its sources
                // instead of comparing providers.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(anyProviderEnabled()));
            }
        };
        listeners.put(callback, listener);
        for (String provider : providers()) {
            // Only request.interval is used here, and updates come with no minimum distance; the
            // fused client also applies the priority and the fastest interval.
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        List<String> existing = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (existing.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private boolean anyProviderEnabled() {
        for (String provider : providers()) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }
}
