package tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Collection restarts each time the view reaches RESUMED and is cancelled when it drops below it.
 */
suspend fun observeLifecycleCoroutine(fragment: TrackingMapFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Selector 1 tells TrackingObserver that the elevation profile's open state is collected.
        fragment.viewModel.showElevation.collect(TrackingObserver(fragment, 1))
    }
}
