/*
 * Sends the parameters, kept in insertion order by LinkedHashMap, through updateParticipant with
 * ThemeColors.currentTime(), then stores and returns the participant.
 */
package app.sync

import app.config.ThemeColors

class ParticipantLookup(
    private val owner: ParticipantRepository,
    private val eventId: Long,
    private val parameters: LinkedHashMap<String, Any>
) {

    suspend fun run() = owner.participantApi.updateParticipant(
        eventId,
        ThemeColors.currentTime(),
        parameters
    ).also { participant -> owner.insertParticipant(participant) }
}
