/*
 * Stand-in name: Google Maps' GroundOverlay under the short (minified) name and members the wind
 * arrows use (play-services-maps is not on the class path): a() = getPosition, b() = remove,
 * c(point) = setPosition, d(value) = setTransparency. The GroundOverlay stand-in is one.
 */
package com.google.android.gms.maps.model;

public abstract class h_2 {
    public abstract LatLng a();

    public abstract void b();

    public abstract void c(LatLng position);

    public abstract void d(float transparency);
}
