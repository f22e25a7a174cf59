/*
 * Pairs a participant id with that participant's list of split values.
 */
package app.display

data class ParticipantSplits(
    val participantId: Long,
    val splits: List<Any>,
)
