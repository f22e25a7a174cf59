/*
 * Stand-in for Google Maps' VisibleRegion (play-services-maps is not on the class path): the area
 * the map camera shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
