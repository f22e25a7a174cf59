package event.compare

import nu.veldezo.event_core.data.model.Participant

/**
 * A participant with their splits and colour.
 */
data class ParticipantWithSplits(val participant: Participant, val splits: List<Any?>, val color: Int)
