/*
 * Stand-in for Google Maps' GroundOverlayOptions (play-services-maps is not on the class path):
 * an image laid on the map at a point, with a width in metres and a bearing.
 */
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private LatLng position;
    private float width;
    private BitmapDescriptor image;
    private float bearing;
    private float zIndex;

    public GroundOverlayOptions position(LatLng location, float width) {
        this.position = location;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getLocation() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public float getBearing() {
        return bearing;
    }

    public float getZIndex() {
        return zIndex;
    }
}
