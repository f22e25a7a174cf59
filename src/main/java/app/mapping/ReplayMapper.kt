package app.mapping

import androidx.lifecycle.asFlow
import app.display.ParticipantData
import app.sync.ParticipantRepository
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SplitX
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
     * One series per participant with stored splits, in the given order: the first (the replayed
     * participant) in the primary colour, the others in their palette colour (black when none was
     * assigned). Participants without stored splits are left out.
     */
    suspend fun toSplits(participants: List<Participant>): List<ParticipantData> {
        if (participants.size > 1) assignColors(participants.drop(1))
        return participants.mapIndexedNotNull { i, participant ->
            val splits = participantRepository.observeSplits(participant.id).asFlow().first()
                ?.splits?.filterIsInstance<SplitX>()
            if (splits.isNullOrEmpty()) return@mapIndexedNotNull null
            val color = if (i == 0) primaryColor else colors[participant.id] ?: 0xFF000000.toInt()
            ParticipantData(participant, color, splits)
        }
    }
}
