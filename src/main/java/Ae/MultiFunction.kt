package Ae

import androidx.navigation.fragment.findNavController
import app.replay.ReplayFragmentCallback
import app.replay.ui.ReplayParticipantAdapter
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/**
 * Builds a screen's lazily created part, by [kind]; kind 2 is the race replay's participant list
 * adapter: the replayed participant in the compare highlight colour, the others in their compare
 * colours, a tap toggles a participant in the replay (ReplayFragmentCallback 3), and the add row
 * goes back to the compare screen, where participants are picked.
 */
class MultiFunction(val kind: Int, val owner: Any?) : () -> Any {
    override fun invoke(): Any {
        val fragment = owner as RaceReplayFragment
        val compareState = fragment.sharedViewModel.state
        return ReplayParticipantAdapter(
            fragment.viewModel.participantId,
            compareState.primaryColor,
            compareState.colors,
            { fragment.findNavController().popBackStack() },
            ReplayFragmentCallback(fragment, 3),
        )
    }
}
