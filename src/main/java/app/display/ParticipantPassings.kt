package app.display

/**
 * Passings grouped under the participant they belong to.
 */
data class ParticipantPassings(
    val participantId: Long,
    val passings: List<Passing>
)
