/*
 * Collects passings into a TrackingObserver; collect suspends until the flow ends or its coroutine
 * is cancelled.
 */
package tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class TrackingMapObserverCoroutine(private val fragment: TrackingMapFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.passingSource.collect(TrackingObserver(fragment, 0))
    }
}
