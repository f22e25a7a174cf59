package event.compare

/** The rows of a compare screen's ranking, in ranking order. */
data class RankedParticipants(val participants: List<ParticipantRow> = emptyList()) {
    val rows: List<ParticipantRow> get() = participants
}
