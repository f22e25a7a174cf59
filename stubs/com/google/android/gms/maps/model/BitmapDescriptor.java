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

    // The form Maps' factory answers with, a wrapper of the bitmap (app/util3/ListUtils.fromBitmap)
    public BitmapDescriptor(dynamic.ObjectWrapperStub wrapper) {
        this(wrapper != null && wrapper.value instanceof Bitmap ? (Bitmap) wrapper.value : null, 0);
    }
}
