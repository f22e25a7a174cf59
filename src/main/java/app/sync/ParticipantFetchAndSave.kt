/*
 * Calls startParticipant with the current theme color and query params, then stores and returns
 * the participant it gets back.
 */
package app.sync

import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.participantFetchAndSave(participantId: Long, queryParams: Map<String, Any>): Participant {
    return participantApi.startParticipant(participantId, getCurrentThemeColor(), queryParams).also {
        insertParticipant(it)
    }
}
