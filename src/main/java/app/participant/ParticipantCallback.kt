package app.participant

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant

/**
 * A participant row's view callback; [kind] picks the branch. Kind 4: the row's follow toggle shows
 * the participant's state (run once live tracking is enabled).
 */
class ParticipantCallback(val participant: Participant, val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            4 -> (view as? EventProfileStateButton)?.setProfileState(participant)
        }
        return Unit
    }
}
