package actions

import app.participants.ParticipantsAdapter
import nu.veldezo.event_core.data.model.Participant

/** A tapped participant row, by [kind]: 24 hands the participant at the tapped position to the list's click callback. */
class ParticipantItemAction(val kind: Int, val target: Any) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            else -> {
                val adapter = target as ParticipantsAdapter
                val item = adapter.p(position)
                if (item is Participant) adapter.onParticipantClick(item)
            }
        }
    }
}
