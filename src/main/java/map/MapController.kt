package map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LivePassing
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
        @JvmName("assignViewMode") set

    /** Keeps the camera mode chosen (the map options, the race preview). */
    fun setViewMode(mode: MapViewMode) {
        viewMode = mode
    }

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

    // The tracking map's markers (tracking/TrackingObserver kind 0)
    /** The map, as the tracking map hands it over once it is set up. */
    var googleMap: GoogleMapProxy?
        get() = map as? GoogleMapProxy
        set(value) {
            map = value
        }

    /** Each participant's running marker move, by participant id. */
    val jobs = LinkedHashMap<Long, Job>()

    /** Each participant's marker on the map, by participant id. */
    val markers = LinkedHashMap<Long, Marker>()

    /**
     * The move of a participant's marker to the newer of its last passing and its last GPS ping
     * (the passing's timing loop or the ping's position); null while there is no map or neither.
     */
    fun buildMarkerAnimation(context: Context, livePassing: LivePassing?, gpsPing: GpsPingEntity?): MarkerAnimationData? {
        val map = map ?: return null
        val usePing = gpsPing != null && (livePassing == null || gpsPing.timestamp.isAfter(livePassing.passing_time))
        val participant = if (usePing) gpsPing!!.participant else livePassing?.participant ?: return null
        val to = if (usePing) LatLng(gpsPing!!.latitude, gpsPing.longitude)
            else LatLng(livePassing!!.timeline.latitude, livePassing.timeline.longitude)
        val marker = markers.getOrPut(participant.id) {
            map.addMarker(MarkerOptions().position(to).title(participant.displayName()).zIndex(800f))!!.also { it.tag = participant }
        }
        positions[participant.id] = to
        return MarkerAnimationData(
            marker, null, 0, 0, 0f, marker.position, to, System.currentTimeMillis(), 0.0, false,
            if (usePing) gpsPing!!.speed.toDouble() else livePassing!!.speed, participant.id,
            if (usePing) GpsMarkerAnimationData(gpsPing!!) else PassingMarkerAnimationData(livePassing!!),
        )
    }

    private companion object {
        const val DEFAULT_ZOOM = 15f
        const val DEFAULT_TILT = 0f
    }
}
