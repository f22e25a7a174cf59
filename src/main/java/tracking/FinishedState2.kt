/*
 * A tracking state for a finished participant that passes fixed flags to TrackingState: the first
 * and last are true and the rest are false.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant

data class FinishedState2(val participant: Participant) : TrackingState(
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    true
) {
    override fun toString(): String = "Finished(participant=$participant)"
}
