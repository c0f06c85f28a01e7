// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps): a marker image,
// either a drawable resource or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * 0 for an image made from a bitmap.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * null for an image made from a resource.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
