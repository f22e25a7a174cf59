/*
 * Callback that MapReadyStub calls with a new GoogleMapProxy.
 */
package maps.internal.proxy;

public interface OnMapReadyListener {
    void onMapReady(GoogleMapProxy googleMapProxy);
}
