/*
 * Stand-in for Google Maps' UiSettings (play-services-maps is not on the class path): the map's
 * control switches, kept as plain flags.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean mapToolbarEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
