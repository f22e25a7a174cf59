/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not on the class path).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
