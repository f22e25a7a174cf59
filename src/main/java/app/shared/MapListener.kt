package app.shared

import callbacks.EventCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import conditions.MapReadyCheck
import maps.internal.proxy.OnMapClickListener
import maps.internal.proxy.OnMarkerClickListener

/** Listener whose callbacks do nothing; [isReady] always reports true. */
class MapListener : MapReadyCheck, OnMapClickListener, OnMarkerClickListener, EventCallback<CallbackPayload> {
    /**
     * Always true, so a readiness check on this listener never waits; the click and event
     * callbacks below ignore their input.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun onMarkerClick(marker: Marker) {
    }

    override fun onMapClick(latLng: LatLng) {
    }

    override fun invoke(payload: CallbackPayload) {
    }

}
