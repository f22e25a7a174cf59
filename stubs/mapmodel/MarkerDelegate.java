/*
 * Stand-in for Google Maps' IMarkerDelegate (the marker behind a Marker, across the maps binder):
 * here the marker's position. Replaces the maps SDK internal, which is not on the class path.
 */
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate {
    LatLng getPosition();
}
