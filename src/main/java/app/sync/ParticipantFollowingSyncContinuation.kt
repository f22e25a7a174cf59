/*
 * Sends the field map as an update to one participant, with ThemeColors.now(), and returns the
 * updated participant.
 */
package app.sync

import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.Participant

class ParticipantFollowingSyncContinuation(
    private val repository: ParticipantRepository,
    private val participantId: Long,
    private val fields: LinkedHashMap<String, Any>
) : suspend () -> Participant {

    override suspend fun invoke(): Participant {
        val participant = repository.participantApi.updateParticipant(participantId, ThemeColors.now(), fields)
        // The server's returned copy, not the sent fields, is what gets stored.
        repository.insertParticipant(participant)
        return participant
    }
}
