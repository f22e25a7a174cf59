/*
 * Stand-in for Google Maps' Projection (play-services-maps is not on the class path): the visible
 * region of a GoogleMap stand-in, worked out from its camera (the bounds last asked for, or a span
 * around the target that halves with each zoom level).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
