/*
 * Stand-in for Google Maps' UiSettings (play-services-maps is not on the class path): the map's
 * control switches, kept as plain flags. The minified code switches controls off through short
 * no-argument members (a0, c0, d0, e0, f0) and Z(flag); which control each stands for is not told
 * by the callers, so each is kept under its own name (switchedOff) as the map draws nothing.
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

    private final java.util.Set<String> switchedOff = new java.util.HashSet<>();
    private boolean z = true;

    public void a0() {
        switchedOff.add("a0");
    }

    public void c0() {
        switchedOff.add("c0");
    }

    public void d0() {
        switchedOff.add("d0");
    }

    public void e0() {
        switchedOff.add("e0");
    }

    public void f0() {
        switchedOff.add("f0");
    }

    public void Z(boolean enabled) {
        this.z = enabled;
    }

    /** The short-named switches called so far. */
    public java.util.Set<String> getSwitchedOff() {
        return java.util.Collections.unmodifiableSet(switchedOff);
    }

    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    /** The switches under the names the replay map's setup calls (off = false). */
    public void disableMapToolbar() {
        setMapToolbarEnabled(false);
    }

    public void disableIndoorLevelPicker() {
        indoorLevelPickerEnabled = false;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    private boolean indoorLevelPickerEnabled = true;

    public void disableMyLocationButton() {
        setMyLocationButtonEnabled(false);
    }

    private boolean gesturesEnabled = true;

    /** Switches all map gestures off (the explore map card is a static preview). */
    public void disableGestures() {
        gesturesEnabled = false;
    }

    public boolean areGesturesEnabled() {
        return gesturesEnabled;
    }

    /** The switches under the names the participant detail's map preview calls. */
    public void disableCompass() {
        setCompassEnabled(false);
    }

    public void disableZoomControls() {
        setZoomControlsEnabled(false);
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    /** The map preview's settings (the share result's selfie map): no compass, toolbar or buttons. */
    public void applyDefaults() {
        disableCompass();
        disableMapToolbar();
        disableZoomControls();
        disableMyLocationButton();
        disableIndoorLevelPicker();
    }

    /** Switches all gestures on or off. */
    public void setEnabled(boolean enabled) {
        setAllGesturesEnabled(enabled);
    }
}
