package event.compare

import nu.veldezo.event_core.data.model.Participant

/**
 * One row of a compare ranking: the participant, the colour its line and marker are drawn in,
 * and its splits (also read as its positions or laps).
 */
data class ParticipantRow(val color: Int, val splits: List<Any?>, val participant: Participant) {

    constructor(participant: Participant, strokeColor: Int, laps: List<Any?>) : this(strokeColor, laps, participant)

    val positions: List<Any?> get() = splits
    val laps: List<Any?> get() = splits
    val strokeColor: Int get() = color
}
