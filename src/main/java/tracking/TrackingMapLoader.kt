/*
 * Pushes the data source's value, with the location list fixed at construction, to the map
 * fragment each time that value changes.
 */
package tracking

import androidx.compose.runtime.snapshotFlow
import data.TrackingDataSource
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapLoader(
    private val source: TrackingDataSource,
    private val locations: List<TrackingLocation?>,
    private val mapFragment: TrackingMapFragment,
) {
    /**
     * Never returns normally; collect suspends until the calling coroutine is cancelled, so run
     * this in a scope tied to the fragment's lifetime.
     */
    suspend fun load() {
        // Re-emits whenever the observed snapshot state changes
        snapshotFlow { source.value }
            .collect { value -> mapFragment.showLocations(locations, value) }
    }
}
