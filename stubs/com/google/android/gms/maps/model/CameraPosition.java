/*
 * Stand-in for Google Maps' CameraPosition (play-services-maps is not on the class path): the
 * target, zoom, tilt and bearing of a map camera.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    /** target, zoom, tilt and bearing under the short field names the minified code reads. */
    public final LatLng a;
    public final float b;
    public final float c;
    public final float d;

    /**
     * This stub keeps every value as given, unlike the library, which rejects a null target or a
     * tilt outside 0 to 90 degrees and wraps the bearing into [0, 360).
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.a = target;
        this.b = zoom;
        this.c = tilt;
        this.d = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(target, flags);
        dest.writeFloat(zoom);
        dest.writeFloat(tilt);
        dest.writeFloat(bearing);
    }

    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel in) {
            LatLng target = in.readParcelable(LatLng.class.getClassLoader());
            return new CameraPosition(target, in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    /** A builder of a camera position, as the library's CameraPosition.builder(). */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
