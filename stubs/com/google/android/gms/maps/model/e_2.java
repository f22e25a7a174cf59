/*
 * Stand-in name: Google Maps' Circle under the short name the map code holds it by; a is the
 * circle's delegate across the maps binder.
 */
package com.google.android.gms.maps.model;

public final class e_2 {
    public final Object a;

    public e_2(Object delegate) {
        this.a = delegate;
    }
}
