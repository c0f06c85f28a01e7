/*
 * Obtains the device location for an IMapView. It checks location permissions and asks the hosting
 * activity for them when both are missing. It then passes the last known fix, and afterwards a
 * live high-accuracy fix, to view.updateLocation. prepareLocation is the entry point and does
 * nothing while no view is attached. The client and callback are kept in fields so that a repeated
 * call can cancel the previous update request before starting a new one.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IMapView;
import com.renvalix.android.motoguy.tools.Logger;

import javax.inject.Inject;

public class GetLocationPresenter extends BasePresenter<IMapView> {
    private static final String TAG = GetLocationPresenter.class.getSimpleName();
    /**
     * The permission prompt is sent with this request code, and Android returns it to the hosting
     * activity's onRequestPermissionsResult with the user's answer.
     */
    public static final int MY_LOCATION_REQUEST_CODE = 12;
    /**
     * Both intervals are in milliseconds. Updates are requested about every 10 s but accepted as
     * often as every 2 s.
     */
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 2000;

    /**
     * The request is built once by initLocationRequest and reused by every later update request.
     */
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;

    /**
     * This field is filled only by injection. The constructor's context argument goes only to the
     * base class.
     */
    @Inject
    Context context;

    @Inject
    public GetLocationPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * The request is set up before the permission check, so the settings check is issued even when
     * the permission prompt is shown instead.
     */
    public void prepareLocation() {
        if (view != null) {
            initLocationRequest();
            if (permissionsExist()) {
                getCurrentLocation();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        // Cancels any update request left from an earlier call so that two callbacks never feed
        // the same view.
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // The success listener is tied to the view as an activity, so the Tasks API removes it
        // when that activity stops. getLastLocation can yield null when no fix is cached, and that
        // null is passed on to updateLocation.
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener((AppCompatActivity) view, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (view != null) {
                            view.updateLocation(location);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Logger.e(TAG, "Error trying to get last GPS location");
                    }
                });
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                // Detaching the view stops updates, but availability is still logged for this
                // call.
                if (view == null) {
                    fusedLocationProviderClient.removeLocationUpdates(this);
                }
                if (!locationAvailability.isLocationAvailable()) {
                    Logger.e(TAG, "Location isn't available");
                }
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();

                if (view != null) {
                    view.updateLocation(location);
                }

                // Updates stop after the first non-null fix, or once the view is detached. Null
                // results keep the request running.
                if (location != null || view == null) {
                    fusedLocationProviderClient.removeLocationUpdates(this);
                }
            }

        };
        // Callbacks are delivered on the looper of the thread that calls prepareLocation, so that
        // thread must have one.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Returns true when either fine or coarse location is granted. Only when both are missing does
     * it prompt and return false. The prompt needs an activity, taken from the view itself or from
     * the activity hosting the view as a fragment.
     */
    private boolean permissionsExist() {
        boolean exist;
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (view instanceof AppCompatActivity) {
                ActivityCompat.requestPermissions((AppCompatActivity) view,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_LOCATION_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(((Fragment) view).getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_LOCATION_REQUEST_CODE);
            }
            exist = false;
        } else {
            exist = true;
        }
        return exist;
    }

    private void initLocationRequest() {
        // The null check means the request and the settings check are created at most once per
        // presenter.
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(UPDATE_INTERVAL);
            locationRequest.setFastestInterval(FASTEST_INTERVAL);

            // The settings request wraps the same location request, so the device settings are
            // checked against its high-accuracy priority and intervals.
            LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest request = builder.build();

            SettingsClient client = LocationServices.getSettingsClient(context);
            client.checkLocationSettings(request);
        }
    }

}
