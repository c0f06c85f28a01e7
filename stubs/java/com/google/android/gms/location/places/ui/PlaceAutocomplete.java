// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete (Google Play services
// places). IntentBuilder.build gives an Intent with action ACTION_AUTOCOMPLETE (extra EXTRA_MODE);
// whatever screen answers it returns a result Intent with these extras:
//   RESULT_OK:    EXTRA_PLACE_ID (String), EXTRA_PLACE_ADDRESS (String),
//                 EXTRA_PLACE_LATITUDE and EXTRA_PLACE_LONGITUDE (double)
//   RESULT_ERROR: EXTRA_STATUS_CODE (int)
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceAutocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_PLACE_ID = "place_id";
    public static final String EXTRA_PLACE_ADDRESS = "place_address";
    public static final String EXTRA_PLACE_LATITUDE = "place_latitude";
    public static final String EXTRA_PLACE_LONGITUDE = "place_longitude";
    public static final String EXTRA_STATUS_CODE = "status_code";

    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    /**
     * Status code given when an error result carries none.
     */
    private static final int ERROR = 13;

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Activity activity, Intent data) {
        return new Place(data.getStringExtra(EXTRA_PLACE_ID),
                data.getStringExtra(EXTRA_PLACE_ADDRESS),
                new LatLng(data.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0d),
                        data.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0d)));
    }

    public static Status getStatus(Activity activity, Intent data) {
        return new Status(data == null ? ERROR : data.getIntExtra(EXTRA_STATUS_CODE, ERROR));
    }

    public static class IntentBuilder {

        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        /**
         * Play services is always present here, so neither exception is thrown.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_AUTOCOMPLETE).putExtra(EXTRA_MODE, mode);
        }
    }
}
