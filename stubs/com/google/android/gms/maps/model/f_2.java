/*
 * Stand-in name: Google Maps' CircleOptions under the short name the map code builds circles with
 * (play-services-maps is not on the class path); fields: a = centre, b = radius (m), c = stroke
 * width, d = stroke colour, e = fill colour, f = z-index, g = visible, h = clickable, i = stroke
 * pattern. Parcelable, as it goes across the maps binder.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class f_2 implements Parcelable {
    public LatLng a;
    public double b;
    public float c = 10f;
    public int d = 0xFF000000;
    public int e;
    public float f;
    public boolean g = true;
    public boolean h;
    public List<?> i;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a == null ? 0 : 1);
        if (a != null) {
            dest.writeDouble(a.latitude);
            dest.writeDouble(a.longitude);
        }
        dest.writeDouble(b);
        dest.writeFloat(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeFloat(f);
        dest.writeInt(g ? 1 : 0);
        dest.writeInt(h ? 1 : 0);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            if (in.readInt() != 0) {
                options.a = new LatLng(in.readDouble(), in.readDouble());
            }
            options.b = in.readDouble();
            options.c = in.readFloat();
            options.d = in.readInt();
            options.e = in.readInt();
            options.f = in.readFloat();
            options.g = in.readInt() != 0;
            options.h = in.readInt() != 0;
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
