/*
 * Stand-in for Google Maps' LatLngBounds (play-services-maps is not on the class path): the
 * rectangle between a south-west and a north-east corner, built from included points.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        double west = southwest.longitude;
        double east = northeast.longitude;
        // Bounds that cross the antimeridian have west > east.
        double lng = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
        return new LatLng(lat, lng);
    }

    public boolean contains(LatLng point) {
        boolean lat = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
        double w = southwest.longitude, e = northeast.longitude, x = point.longitude;
        boolean lng = w <= e ? (w <= x && x <= e) : (w <= x || x <= e);
        return lat && lng;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (west <= east ? !(west <= lng && lng <= east) : !(west <= lng || lng <= east)) {
                // Grow towards the side that needs the smaller extension.
                if (((west - lng) + 360.0) % 360.0 < ((lng - east) + 360.0) % 360.0) west = lng;
                else east = lng;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
