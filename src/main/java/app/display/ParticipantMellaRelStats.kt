package app.display

/**
 * Multi-sport stats grouped under the participant they belong to.
 */
data class ParticipantMellaRelStats(
    val participantId: Long,
    val stats: List<MellaRelStat>
)
