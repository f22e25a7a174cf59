/*
 * Stand-in name: Google Maps' MarkerOptions under the short (minified) name the map code builds
 * markers with (play-services-maps is not on the class path); its fields are MarkerOptions' short
 * fields (a = position, d = icon, e/f = anchor, h = visible, n = z-index).
 */
package com.google.android.gms.maps.model;

public final class l_2 extends MarkerOptions {
}
