/*
 * Stand-in for Google Maps' MarkerOptions (play-services-maps is not on the class path): how a
 * marker is to be drawn. The fields carry the library's short (minified) names, which the
 * minified code sets directly (l_2 is this class under its short name): a = position, d = icon,
 * e/f = anchor, h = visible, n = z-index.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng a;
    public BitmapDescriptor d;
    public float e = 0.5f;
    public float f = 1.0f;
    public boolean h = true;
    public float n;
    private String title;

    public MarkerOptions position(LatLng latLng) {
        this.a = latLng;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.n = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.d = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.e = u;
        this.f = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.h = visible;
        return this;
    }

    public LatLng getPosition() {
        return a;
    }

    public float getZIndex() {
        return n;
    }

    public BitmapDescriptor getIcon() {
        return d;
    }

    public float getAnchorU() {
        return e;
    }

    public float getAnchorV() {
        return f;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return h;
    }
}
