/*
 * Callback that ListenerStub calls with a newly wrapped Marker per click.
 */
package maps.internal.proxy;

import com.google.android.gms.maps.model.Marker;

public interface OnMarkerClickListener {
    void onMarkerClick(Marker marker);
}
