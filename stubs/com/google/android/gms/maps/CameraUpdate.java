/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps is not on the class path): where the
 * camera is asked to go, a point with an optional zoom (and bearing/tilt) or an area with padding.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    public final LatLng target;
    public final Float zoom;
    public final LatLngBounds bounds;
    public final int padding;
    public final Float bearing;
    public final Float tilt;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this(target, zoom, bounds, padding, null, null);
    }

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding, Float bearing, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.bearing = bearing;
        this.tilt = tilt;
    }
}
