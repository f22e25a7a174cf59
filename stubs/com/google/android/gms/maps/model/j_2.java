/*
 * Stand-in name: Google Maps' LatLngBounds.Builder under the short (minified) name the map screens
 * use (play-services-maps is not on the class path): b(point) = include, a() = build.
 */
package com.google.android.gms.maps.model;

public final class j_2 {
    private final LatLngBounds.Builder builder = new LatLngBounds.Builder();

    public j_2 b(LatLng point) {
        builder.include(point);
        return this;
    }

    public LatLngBounds a() {
        return builder.build();
    }
}
