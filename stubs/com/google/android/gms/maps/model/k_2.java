/*
 * Stand-in name: Google Maps' MapStyleOptions under the short (minified) name the map screens use
 * (play-services-maps is not on the class path): d(context, raw resource) = loadRawResourceStyle.
 */
package com.google.android.gms.maps.model;

import android.content.Context;

public final class k_2 extends MapStyleOptions {
    public k_2(String json) {
        super(json);
    }

    public static k_2 d(Context context, int resourceId) {
        return new k_2(MapStyleOptions.loadRawResourceStyle(context, resourceId).getJson());
    }
}
