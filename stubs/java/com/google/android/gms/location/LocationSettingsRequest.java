// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services
// location). Settings checks always succeed, so the request carries nothing they read.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
