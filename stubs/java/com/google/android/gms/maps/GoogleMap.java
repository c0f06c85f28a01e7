// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, a renderer): keeps its markers
// and its camera target and draws nothing. Tests read them with getMarkers() and
// getCameraTarget(), and click a marker with clickMarker(Marker).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    /**
     * Moves at once: there is nothing to animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The markers on the map now (removed ones are gone).
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /**
     * Hands a click on the marker to the click listener; returns what it returns (false without
     * one).
     */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
