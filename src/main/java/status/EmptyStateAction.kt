package status

import app.participants.ParticipantsAdapter

/** The button of a list's empty state, by [kind]: 3 runs the participant list's empty-state action. */
class EmptyStateAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as ParticipantsAdapter).onEmptyAction()
        }
    }
}
