package tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Collects whether the wind layer can be shown only while the view is RESUMED, using selector 2.
 */
suspend fun observeResumedCoroutine(fragment: TrackingMapFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.windAvailable.collect(TrackingObserver(fragment, 2))
    }
}
