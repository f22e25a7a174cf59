package app.mapping

import app.display.ParticipantData
import app.sync.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant
import state.StateConfig

/**
 * The race replay's colour palette ([StateConfig]: the replayed participant in [primaryColor],
 * each other one in its own colour) and the mapping of the replayed participants to their split
 * series for the line graph.
 */
class ReplayMapper(private val participantRepository: ParticipantRepository) {

    val palette = StateConfig(1, 0)

    val primaryColor: Int get() = palette.primaryColor

    val colors: LinkedHashMap<Long, Int> get() = palette.colors

    fun assignColors(participants: List<Participant>) = palette.assignColors(participants)

    /**
     * One series per participant with compare splits (the server's compare-splits of the given
     * participants, as the first commit's splits mapping app/close/misc/SplitsCollector kind 2
     * fetches them), in the given order: the first (the replayed participant) in the primary
     * colour, the others in their palette colour (black when none was assigned). Participants
     * without splits are left out.
     */
    suspend fun toSplits(participants: List<Participant>): List<ParticipantData> {
        if (participants.size > 1) assignColors(participants.drop(1))
        val fetched = participantRepository.ids(participants.map { it.id }).data?.dataItems.orEmpty()
        return participants.mapIndexedNotNull { i, participant ->
            val splits = fetched.firstOrNull { it.participantId == participant.id }?.splits
            if (splits.isNullOrEmpty()) return@mapIndexedNotNull null
            val color = if (i == 0) primaryColor else colors[participant.id] ?: 0xFF000000.toInt()
            ParticipantData(participant, color, splits)
        }
    }
}
