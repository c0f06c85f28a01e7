/*
 * Opens the Google Places autocomplete screen in full-screen mode from an Activity held only
 * through a WeakReference, so this navigator does not keep that Activity alive. The chosen place
 * comes back to that Activity's onActivityResult under LOCATION_REQUEST_CODE, where it can be
 * handed to the contract's UseCase.
 */
package com.renvalix.android.motoguy.presentation.navigators;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.tools.Logger;

import java.lang.ref.WeakReference;

public class LocationChoosingNavigator implements LocationChoosingContract.Navigator {

    /**
     * Callers compare the request code in onActivityResult against this value to recognise the
     * picker's result.
     */
    public static final int LOCATION_REQUEST_CODE = 4865;

    private static final String TAG = "GooglePlaces";

    @NonNull
    private final WeakReference<Activity> activityWeakReference;

    public LocationChoosingNavigator(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void goToLocationChoosing() {
        Activity activity = activityWeakReference.get();
        // If the Activity has already been collected, the call does nothing.
        if (activity != null) {
            try {
                Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                        .build(activity);
                activity.startActivityForResult(intent, LOCATION_REQUEST_CODE);

            } catch (GooglePlayServicesRepairableException e) {
                Logger.e(TAG, e.getMessage());
            } catch (GooglePlayServicesNotAvailableException e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }
}
