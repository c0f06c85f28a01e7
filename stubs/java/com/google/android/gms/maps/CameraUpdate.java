// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps): where the camera goes.
// Nothing is drawn, so neither the target nor the zoom level is kept.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
