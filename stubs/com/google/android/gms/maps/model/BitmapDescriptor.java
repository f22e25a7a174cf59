/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps is not on the class path): a
 * marker image, kept as a bitmap or a resource id.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
