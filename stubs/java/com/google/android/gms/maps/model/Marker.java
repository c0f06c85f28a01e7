// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps): a marker kept in its
// map's marker list, with a position, an icon and a tag.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Made by GoogleMap.addMarker; map is the map's marker list, which remove() leaves.
     */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
