/*
 * Waits for the map and loads the view model, then collects tracking data with a kind-0 collector
 * while the view is RESUMED. It suspends until the view lifecycle is destroyed.
 */
package participant.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

suspend fun CoroutineScope.loadParticipantDetail(fragment: ParticipantDetailBottomSheetFragment) {
    ParticipantDetailBottomSheetFragment.awaitMap(fragment)
    // Throws a cancellation here if the scope was cancelled while waiting for the map, so load
    // never runs for a cancelled scope.
    ensureActive()
    fragment.viewModel.load()
    // Set after load and before tracking collection begins, so every kind-0 emission runs with the
    // map already handed over.
    fragment.viewModel.mutableInfo.googleMap = fragment.googleMap
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
    ) { fragment.viewModel.trackingData.collect(ParticipantDetailCollector(fragment, 0)) }
}
