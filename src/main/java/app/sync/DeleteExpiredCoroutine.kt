/*
 * Asks the selfie API to delete the given participant's selfie for the current event.
 */
package app.sync

import app.config.ThemeColors

class DeleteExpiredCoroutine(
    private val repository: SelfieRepository,
    private val originalParticipantId: Long,
) {

    suspend fun invokeSuspend() {
        repository.selfieApi.deleteSelfie(originalParticipantId, ThemeColors.eventId())
    }
}
