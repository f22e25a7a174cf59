package map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * The live tracking map's state as its view model drives it: the selected participant, the camera
 * mode and route overview, where each participant's marker stands, and the camera moves handed on
 * to the map once it is there ([map]).
 */
class MapController {
    /** The map the camera moves go to; null until the map is ready. */
    var map: GoogleMap? = null

    var selectedParticipantId: Long? = null
        private set

    var viewMode: MapViewMode = MapViewMode.CHASE

    var routeOverview: Boolean = false

    /** The participants shown on the map. */
    var participants: List<Participant> = emptyList()
        private set

    private val positions = LinkedHashMap<Long, LatLng>()

    /** The bearing of the route at the positions it passes, when the route is known. */
    val routeBearings = LinkedHashMap<LatLng, Float>()

    val zoom: Float get() = map?.cameraPosition?.zoom ?: DEFAULT_ZOOM

    val tilt: Float get() = map?.cameraPosition?.tilt ?: DEFAULT_TILT

    fun selectParticipant(participantId: Long?) {
        selectedParticipantId = participantId
    }

    fun participantPosition(participantId: Long): LatLng? = positions[participantId]

    fun bearingAt(position: LatLng): Float? = routeBearings[position]

    fun animateCamera(update: CameraUpdate, durationMs: Int) {
        map?.animateCamera(update, durationMs, null)
    }

    /**
     * Pairs each participant with its latest position (same order; a participant without one is
     * left out), keeps them for [participantPosition] and gives the marker positions.
     */
    fun markerPositions(participants: List<Participant>, latest: List<LatLng>): List<LatLng> {
        val markers = ArrayList<LatLng>()
        participants.forEachIndexed { index, participant ->
            val position = latest.getOrNull(index) ?: return@forEachIndexed
            positions[participant.id] = position
            markers.add(position)
        }
        return markers
    }

    fun showParticipants(participants: List<Participant>) {
        this.participants = participants
        val ids = participants.map { it.id }.toSet()
        positions.keys.retainAll(ids)
    }

    private companion object {
        const val DEFAULT_ZOOM = 15f
        const val DEFAULT_TILT = 0f
    }
}
