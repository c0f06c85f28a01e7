package com.renvalix.android.motoguy.presentation.presenter.pagination.services;

import java.util.Locale;

/**
 * Centre and radius of a service search. The radius is in metres.
 */
public class SearchRadiusEntity {

    public static final int DEFAULT_RADIUS = 3000;

    private double latitude;
    private double longitude;
    private int radius = DEFAULT_RADIUS;

    /**
     * The "radius" query value "lat|lon|metres" with six decimals and a dot, e.g.
     * "50.450000|30.520000|3000".
     */
    public String toQueryValue() {
        return String.format(Locale.US, "%f|%f|%d", latitude, longitude, radius);
    }

    public void setLatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
