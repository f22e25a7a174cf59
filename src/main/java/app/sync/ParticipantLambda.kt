/*
 * Fetches the participant for the given id and the current event, stores it via updateParticipant
 * and returns it.
 */
package app.sync

import nu.veldezo.event_core.data.model.Participant

class ParticipantLambda(private val repository: ParticipantRepository, private val eventId: Long) {
    suspend operator fun invoke(): Participant {
        val response = repository.participantApi.getParticipant(eventId, eventId())

        repository.updateParticipant(response)

        return response
    }
}
