/*
 * Stand-in: the Google Maps map under the name the code's other version uses
 * (maps.internal.proxy.GoogleMapProxy). The first-commit file of that name is the library's own
 * GoogleMap client over the Play services IPC (delegates, binders, parcels), which needs Google
 * Maps running on the device; this stand-in replaces it: it is the renderer stand-in
 * com.google.android.gms.maps.GoogleMap (stubs/, also R7.d_2) with that version's members
 * (listeners of the maps.internal.proxy types, vertical padding, buildings).
 */
package maps.internal.proxy;

public class GoogleMapProxy extends R7.d_2 {

    public void setOnMapClickListener(maps.internal.proxy.OnMapClickListener listener) {
        p(listener);
    }

    public void setOnMarkerClickListener(maps.internal.proxy.OnMarkerClickListener listener) {
        r(listener);
    }

    public void setOnCameraMoveStartedListener(maps.internal.proxy.OnCameraMoveStartedListener listener) {
        o(listener);
    }

    public void setVerticalPadding(int top, int bottom) {
        int[] padding = getPadding();
        setPadding(padding[0], top, padding[2], bottom);
    }

    public void enableBuildings() {
        k();
    }

    /** Animates the camera over [durationMs] and reports to [callback] (null for none). */
    public void animateCameraWithCallback(com.google.android.gms.maps.CameraUpdate update, int durationMs,
            com.google.android.gms.maps.GoogleMap.CancelableCallback callback) {
        animateCamera(update, durationMs, callback);
    }

    /** The circles on the map (as added through the delegate's transaction 35). */
    public final java.util.List<com.google.android.gms.maps.model.f_2> circles = new java.util.ArrayList<>();

    private binder.RemoteDelegate delegate;

    /** The map's delegate across the maps binder (answered by MapDelegateBinder). */
    public binder.RemoteDelegate getDelegate() {
        if (delegate == null) {
            delegate = new binder.RemoteDelegate(new MapDelegateBinder(this), MapDelegateBinder.DESCRIPTOR, 0);
        }
        return delegate;
    }
}
