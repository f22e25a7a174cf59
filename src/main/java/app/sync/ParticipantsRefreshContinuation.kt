/*
 * Fetches one participant's MellaRel stats, stores them paired with the participant id as a
 * ParticipantMellaRelStats record, and returns the unwrapped list.
 */
package app.sync

import app.display.ParticipantMellaRelStats
import app.theme.ThemeColors

class ParticipantsRefreshContinuation(
    private val participantId: Long,
    private val repository: ParticipantRepository
) : suspend () -> List<*> {

    override suspend fun invoke(): List<*> {
        val stats = repository.participantApi.getMellaRelStats(participantId, ThemeColors.now())
        repository.mellaRelStatsDao.insert(ParticipantMellaRelStats(participantId, stats))
        return stats
    }
}
