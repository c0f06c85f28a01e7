// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps): a marker kept in its
// map's marker list, with a tag. Nothing is drawn, so its position and icon are not kept.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> map;
    private Object tag;

    /**
     * Made by GoogleMap.addMarker; map is the map's marker list, which remove() leaves.
     */
    public Marker(Collection<Marker> map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public void setPosition(LatLng position) {
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
