/*
 * Applies a participant to its argument in one of several ways chosen by kind: an id match against
 * a Participant or a ParticipantPoint, pushing the participant into a profile state button,
 * pairing chart items with a race state, or setting a TextView's visibility.
 */
package app.compare

import android.widget.TextView
import androidx.core.view.isVisible
import app.model.CompareChartData
import app.model.ParticipantPoint
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ParticipantMatcher(
    private val participant: Participant?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Yields false when no participant is held, without casting p.
        0, 1, 2 -> participant != null && (p as Participant).id == participant.id
        // Unlike kinds 0 to 2, this throws when no participant is held.
        3 -> (p as ParticipantPoint).participantId == participant!!.id
        4 -> {
            val button = p as EventProfileStateButton
            button.setProfileState(participant)
            button.setLoading(false)
        }
        5 -> {
            val data = p as CompareChartData?
            (data?.items ?: emptyList<Any?>()) to (participant?.state?.raceState ?: RaceState.BEFORE)
        }
        else -> {
            val textView = p as TextView
            textView.isVisible = !participant!!.isFollowing
            Unit
        }
    }
}
