package app.render

import app.ui.replay.ParticipantKey
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.Job

/**
 * The replay map's marker state: the replayed participants, the running marker animation of
 * each, the marker drawn for each, and the selected one.
 */
class MapState {
    var participants: List<ParticipantKey> = emptyList()
        private set
    @JvmField
    val jobs: LinkedHashMap<ParticipantKey, Job> = LinkedHashMap()
    @JvmField
    val markers: LinkedHashMap<ParticipantKey, Marker> = LinkedHashMap()
    var selectedKey: ParticipantKey? = null

    /** Sets the replayed participants; animations and markers of the others are dropped. */
    fun setParticipants(keys: List<ParticipantKey>) {
        participants = keys
        jobs.keys.filter { it !in keys }.forEach { jobs.remove(it)?.cancel() }
        markers.keys.filter { it !in keys }.forEach { markers.remove(it)?.remove() }
        if (selectedKey != null && selectedKey !in keys) selectedKey = null
    }

    /** The map the markers are drawn on (the map proxy); null until the replay's map is ready. */
    @JvmField
    var googleMap: Any? = null

    var map: Any?
        get() = googleMap
        set(value) { googleMap = value }

    /** Sets the replayed participants (an empty list clears the markers, as after a new map). */
    fun emit(keys: List<ParticipantKey>) = setParticipants(keys)
}
