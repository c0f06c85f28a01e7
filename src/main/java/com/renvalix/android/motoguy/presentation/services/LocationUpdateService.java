package com.renvalix.android.motoguy.presentation.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renvalix.android.motoguy.tools.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that follows the device location while something is bound to it. Listeners hear
 * about every fix on the main thread. The flag passed with a fix is true for a fix asked for with
 * requestLocationImmediately and for the first fix the service gets, false for later periodic
 * ones. Needs the fine and coarse location permissions; without them no fix arrives.
 */
public class LocationUpdateService extends Service {

    private static final String TAG = "LocationUpdateService";
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 2000;

    private final LocalBinder binder = new LocalBinder();
    private final List<OnLocationChangedListener> listeners = new ArrayList<>();
    private FusedLocationProviderClient locationClient;
    private Location lastLocation;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location != null) {
                notifyLocationChanged(location, lastLocation == null);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(UPDATE_INTERVAL);
        request.setFastestInterval(FASTEST_INTERVAL);
        try {
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        locationClient.removeLocationUpdates(locationCallback);
        listeners.clear();
        super.onDestroy();
    }

    private void requestLastLocation() {
        locationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                // No fix yet (null) or no permission: the listeners wait for a periodic update.
                if (task.isSuccessful() && task.getResult() != null) {
                    notifyLocationChanged(task.getResult(), true);
                } else if (task.getException() != null) {
                    Logger.e(TAG, task.getException().getMessage());
                }
            }
        });
    }

    private void notifyLocationChanged(Location location, boolean shouldUpdate) {
        lastLocation = location;
        for (OnLocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentLocationChanged(location, shouldUpdate);
        }
    }

    public class LocalBinder extends Binder {

        /**
         * Delivers the last known fix, with the flag true, as soon as it is available.
         */
        public void requestLocationImmediately() {
            requestLastLocation();
        }

        public void registerLocationChanging(OnLocationChangedListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unregisterLocationChanging(OnLocationChangedListener listener) {
            listeners.remove(listener);
        }
    }

    public interface OnLocationChangedListener {
        /**
         * shouldUpdate is true when the receiver should re-centre and reload for this fix.
         */
        void onCurrentLocationChanged(Location location, boolean shouldUpdate);
    }
}
