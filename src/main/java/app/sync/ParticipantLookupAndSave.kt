/*
 * Calls stopParticipant with the current theme color and query params, then stores and returns the
 * participant it gets back.
 */
package app.sync

import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.participantLookupAndSave(participantId: Long, queryParams: Map<String, Any>): Participant {
    return participantApi.stopParticipant(participantId, getCurrentThemeColor(), queryParams).also {
        insertParticipant(it)
    }
}
