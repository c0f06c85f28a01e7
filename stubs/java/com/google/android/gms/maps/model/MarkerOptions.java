// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps). Nothing is drawn,
// so the options are not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
