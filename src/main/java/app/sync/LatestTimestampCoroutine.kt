/*
 * Returns the current event's selfie overlays straight from the selfie API, storing nothing.
 */
package app.sync

import app.config.ThemeColors

class LatestTimestampCoroutine(
    private val repository: SelfieRepository,
) {

    suspend fun invokeSuspend() =
        repository.selfieApi.getSelfieOverlays(ThemeColors.eventId())
}
