/*
 * Fetches one participant by id with ThemeColors.now(), stores it via insertParticipant and
 * returns it once the store has finished.
 */
package app.sync

import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.Participant

class ParticipantRefreshContinuation(
    private val participantId: Long,
    private val repository: ParticipantRepository
) : suspend () -> Participant {

    override suspend fun invoke(): Participant {
        val participant = repository.participantApi.getParticipant(participantId, ThemeColors.now())
        repository.insertParticipant(participant)
        return participant
    }
}
