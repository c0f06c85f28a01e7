// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, a renderer): keeps its markers
// and draws nothing, so camera moves have no effect. Tests read the markers with getMarkers() and
// click one with clickMarker(Marker).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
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
