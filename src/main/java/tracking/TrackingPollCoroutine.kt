/*
 * Waits 60 seconds, then fetches races through apiCall and handleResponse, and repeats the fetch
 * every 60 seconds. The loop never ends on its own; only cancellation stops it, at a delay.
 */
package tracking

import app.sync.RefreshRacesSuspend
import kotlinx.coroutines.delay
import logging.AppLogger
import network.apiCall
import network.handleResponse

internal suspend fun TrackingPollCoroutine(viewModel: TrackingMapViewModel) {
    AppLogger.instance.log("POLLING: TRIGGERED")
    delay(60_000L)
    while (true) {
        AppLogger.instance.log("POLLING: FETCHING")
        apiCall { RefreshRacesSuspend(viewModel.livePassingRepository) }.handleResponse()
        AppLogger.instance.log("POLLING: TRIGGERED")
        delay(60_000L)
    }
}
