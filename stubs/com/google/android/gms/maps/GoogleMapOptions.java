/*
 * Stand-in for Google Maps' GoogleMapOptions (play-services-maps is not on the class path): the
 * options a map fragment is made with; only lite mode is kept.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    private boolean liteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        this.liteMode = enabled;
        return this;
    }

    public boolean getLiteMode() {
        return liteMode;
    }
}
