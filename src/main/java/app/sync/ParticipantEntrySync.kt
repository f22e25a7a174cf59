/*
 * Calls resumeParticipant for one event with ThemeColors.currentTime() and the given parameters,
 * then stores and returns the participant.
 */
package app.sync

import app.config.ThemeColors

class ParticipantEntrySync(
    private val owner: ParticipantRepository,
    private val eventId: Long,
    private val parameters: Map<String, Any>
) {

    suspend fun run() = owner.participantApi.resumeParticipant(
        eventId,
        ThemeColors.currentTime(),
        parameters
    ).also { participant -> owner.insertParticipant(participant) }

}
