// Stand-in for com.google.android.gms.location.places.Place (Google Play services places): a place
// read from a PlaceAutocomplete result Intent.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String id;
    private final CharSequence address;
    private final LatLng latLng;

    public Place(String id, CharSequence address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
