package listeners

import app.replay.MapLifecycleObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Map listener of the replay and compare maps; [kind] picks the target: 6 hands a marker click to
 * the map holder's click handler (MapLifecycleObserver.onMarkerClick) and consumes it.
 */
class MapEventListener(private val kind: Int, private val target: Any) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = when (kind) {
        6 -> {
            (target as MapLifecycleObserver).onMarkerClick(marker)
            true
        }
        else -> false
    }
}
