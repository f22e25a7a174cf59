/*
 * Added class (no first-commit file holds it; written from its one caller): the events map's pins
 * (minofen.FilterMapLambda, its last kind) hand it to androidx.camera.core.c_2.Q (doOnLayout) with
 * the map's container and the bounds of the events drawn: once the container is laid out, the map's
 * camera is fitted to those bounds. [kind] is the one the caller passes (1).
 */
package mapbounds

import android.support.v4.media.session.b_2
import android.view.View
import camera.CameraUpdates
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

class FitBoundsCallback(
    private val fragment: EventsFilterMapFragment,
    private val bounds: LatLngBounds,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.map?.moveCamera(CameraUpdates.newLatLngBounds(bounds, b_2.x(24)))
    }
}
