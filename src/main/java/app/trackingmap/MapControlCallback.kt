package app.trackingmap

import com.google.android.gms.maps.model.Marker
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The tracking map's three map callbacks in ContentRenderer's map content (kind 5), picked by
 * [kind]: 0 the map is ready (the fragment keeps it, then [onAction] runs), 1 the camera came to
 * rest, 2 a marker was tapped (a participant's marker selects that participant).
 */
class MapControlCallback(
    private val fragment: TrackingMapFragment,
    private val onAction: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 is GoogleMapProxy) fragment.map = p1
                onAction()
            }
            1 -> Unit
            else -> {
                val participant = (p1 as? Marker)?.tag as? Participant ?: return
                fragment.viewModel.setParticipantId(participant.id)
            }
        }
    }
}
