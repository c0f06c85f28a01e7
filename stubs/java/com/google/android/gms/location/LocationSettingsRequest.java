// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services
// location): the location requests whose settings a check looks at.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {

    final List<LocationRequest> locationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = locationRequests;
    }

    public static final class Builder {

        private final List<LocationRequest> locationRequests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            locationRequests.add(request);
            return this;
        }

        /**
         * The settings screen here has no "never" choice to leave out.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests));
        }
    }
}
