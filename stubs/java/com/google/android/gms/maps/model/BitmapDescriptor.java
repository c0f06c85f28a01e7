// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps): a marker image.
// Nothing is drawn, so the image is not kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
