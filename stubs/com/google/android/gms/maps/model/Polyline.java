/*
 * Stand-in for Google Maps' Polyline (play-services-maps is not on the class path): a line on a
 * GoogleMap stand-in that keeps its points, width and colour; remove takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a line's points and style in plain fields, with nothing drawn. The constructor and
 * setPoints copy the point list, and getPoints hands back a copy. remove only drops the line from
 * the owner list it was built with, so a null owner throws here, while the maps library's remove
 * takes the line off the map.
 */
public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean visible;
    private Object tag;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
