/*
 * Builds the navigation action from the before screen to the during screen. The companion's
 * factory wraps the athlete id in a private data class, whose actionId names the graph action and
 * whose arguments carry the id under "athleteId".
 */
package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The before screen's way on to the during screen, with the athlete (participant) id. */
class ParticipantDetailBeforeFragmentDirections private constructor() {
    /**
     * As a data class, two directions built with the same id are equal.
     */
    private data class ActionParticipantDetailBeforeFragmentToParticipantDetailDuringFragment(val athleteId: Long) : NavDirections {
        override val actionId: Int get() = R.id.action_participantDetailBeforeFragment_to_participantDetailDuringFragment
        override val arguments: Bundle get() = bundleOf("athleteId" to athleteId)
    }

    companion object {
        fun actionParticipantDetailBeforeFragmentToParticipantDetailDuringFragment(athleteId: Long): NavDirections =
            ActionParticipantDetailBeforeFragmentToParticipantDetailDuringFragment(athleteId)
    }
}
