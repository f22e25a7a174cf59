/*
 * Collects the view model's race flow with a kind-1 collector while the fragment's view is at
 * least STARTED, and restarts collection each time the view starts again.
 */
package participant.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

suspend fun observeLocationState(fragment: ParticipantDetailBottomSheetFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) { fragment.viewModel.race.collect(ParticipantDetailCollector(fragment, 1)) }
}
