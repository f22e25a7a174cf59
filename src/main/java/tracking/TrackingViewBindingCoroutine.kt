/*
 * Wires the tracking map fragment's view to its view models after the map is set up: it registers
 * observers tied to the view lifecycle, starts three more coroutines, hands the map to the map
 * controller, and then collects passings while the view is resumed. repeatOnLifecycle suspends
 * until the lifecycle is destroyed, so it must stay the final step.
 */
package tracking

import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.lambda.ObserverWrapper
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class TrackingViewBindingCoroutine(private val fragment: TrackingMapFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.setUpMap()
        // Throws CancellationException here if the scope was cancelled during map setup, before
        // any observer is registered.
        scope.ensureActive()
        fragment.viewModel.titleFlow.observe(fragment.viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(fragment, 9), 7))
        fragment.viewModel.raceIdFlow.observe(fragment.viewLifecycleOwner, RaceObserver(fragment, 0))
        fragment.viewModel.mapVisibleFlow.observe(fragment.viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(fragment, 10), 7))
        fragment.viewModel.refreshFlow.observe(fragment.viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(fragment, 11), 7))
        fragment.raceViewModel.raceStatusLiveData.observe(fragment.viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(fragment, 12), 7))
        // These two run in the fragment's lifecycleScope, not the view's, so they can outlive a
        // destroyed view.
        fragment.lifecycleScope.launch {
            observeLifecycleCoroutine(fragment)
        }
        fragment.lifecycleScope.launch {
            observeResumedCoroutine(fragment)
        }
        g_2.C(fragment).launch {
            LifecycleTrackingCollector(fragment).invoke(this)
        }
        fragment.viewModel.mapController.googleMap = fragment.map
        // Starts the passing collector each time the view reaches RESUMED and cancels it when the
        // view drops below that state.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            TrackingMapObserverCoroutine(fragment).invoke()
        }
    }
}
