/*
 * Stand-in for Google Maps' Marker (play-services-maps is not on the class path): a marker on a
 * GoogleMap stand-in, with its position, icon and tag; remove takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible;
    private final String title;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
        this.title = options.getTitle();
    }

    /** The marker a maps-binder delegate stands for (at the delegate's position, on no map). */
    public Marker(mapmodel.MarkerDelegate delegate) {
        this(new MarkerOptions().position(delegate.getPosition()), null);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        if (owner != null) owner.remove(this);
    }
    private boolean infoWindowShown;

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void showInfoWindow() { infoWindowShown = true; }

    public void hideInfoWindow() { infoWindowShown = false; }
}
