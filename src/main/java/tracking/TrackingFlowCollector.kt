/*
 * Renders each overlay state from the fragment's view model; collecting a StateFlow suspends until
 * the coroutine is cancelled.
 */
package tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingFlowCollector(
    private val fragment: TrackingMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.overlayState.collect { fragment.renderOverlay(it) }
    }
}
