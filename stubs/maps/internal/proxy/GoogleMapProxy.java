/*
 * Stand-in: the Google Maps map under the name the code's other version uses
 * (maps.internal.proxy.GoogleMapProxy). The first-commit file of that name is the library's own
 * GoogleMap client over the Play services IPC (delegates, binders, parcels), which needs Google
 * Maps running on the device; this stand-in replaces it and is the renderer stand-in
 * com.google.android.gms.maps.GoogleMap (stubs/) with the members of that version: listeners of
 * the maps.internal.proxy types, vertical padding, buildings.
 */
package maps.internal.proxy;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class GoogleMapProxy extends GoogleMap {
    private OnMapClickListener proxyMapClickListener;
    private OnMarkerClickListener proxyMarkerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.proxyMapClickListener = listener;
        super.setOnMapClickListener((GoogleMap.OnMapClickListener) null);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.proxyMarkerClickListener = listener;
        super.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) null);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.cameraMoveStartedListener = listener;
    }

    public void setVerticalPadding(int top, int bottom) {
        int[] padding = getPadding();
        setPadding(padding[0], top, padding[2], bottom);
    }

    public void enableBuildings() {
        setBuildingsEnabled(true);
    }

    @Override
    public boolean clickMarker(Marker marker) {
        if (proxyMarkerClickListener != null) {
            proxyMarkerClickListener.onMarkerClick(marker);
            return true;
        }
        return super.clickMarker(marker);
    }

    @Override
    public void clickMap(LatLng latLng) {
        if (proxyMapClickListener != null) {
            proxyMapClickListener.onMapClick(latLng);
            return;
        }
        super.clickMap(latLng);
    }

    /** A drag of the map by the user, as the library reports it (reason 1 = gesture). */
    public void dragMap() {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(1);
        }
    }
}
