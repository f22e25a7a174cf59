/*
 * Collects overlay state only while the fragment's view is STARTED.
 */
package tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class LifecycleTrackingCollector(
    private val fragment: TrackingMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels the collector below STARTED, restarts it on each return, and suspends until the
        // view lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            TrackingFlowCollector(fragment)
        )
    }
}
