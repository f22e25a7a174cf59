/*
 * Stand-in for Google Maps' GroundOverlay (play-services-maps is not on the class path): an image
 * on a GoogleMap stand-in whose position, bearing and transparency can be changed and read back;
 * remove takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay extends h_2 {
    private final List<GroundOverlay> owner;
    private LatLng position;
    private final float width;
    private final BitmapDescriptor image;
    private float bearing;
    private float transparency;
    private Object tag;

    /**
     * The options' zIndex is not kept in this stub, unlike the library's overlay, which takes it
     * from the options and can report it.
     */
    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> owner) {
        this.owner = owner;
        this.position = options.getLocation();
        this.width = options.getWidth();
        this.image = options.getImage();
        this.bearing = options.getBearing();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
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

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }

    @Override
    public LatLng a() {
        return getPosition();
    }

    @Override
    public void b() {
        remove();
    }

    @Override
    public void c(LatLng position) {
        setPosition(position);
    }

    @Override
    public void d(float transparency) {
        setTransparency(transparency);
    }
}
