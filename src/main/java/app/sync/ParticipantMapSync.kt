/*
 * Calls pauseParticipant for one event with ThemeColors.currentTime() and the given parameters,
 * then stores and returns the participant.
 */
package app.sync

import app.config.ThemeColors

class ParticipantMapSync(
    private val owner: ParticipantRepository,
    private val eventId: Long,
    private val parameters: Map<String, Any>
) {

    suspend fun run() = owner.participantApi.pauseParticipant(
        eventId,
        ThemeColors.currentTime(),
        parameters
    ).also { participant -> owner.insertParticipant(participant) }
}
