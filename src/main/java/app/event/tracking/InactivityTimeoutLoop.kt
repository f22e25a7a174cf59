package app.event.tracking

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Checks every second whether 15 seconds have passed since the last activity.
 */
suspend fun AppUserService.inactivityTimeoutLoop() {
    while (true) {
        val now = Date().time
        // Marks inactive once 15 000 ms pass since lastActivityTime.
        if (now - lastActivityTime >= TimeUnit.SECONDS.toMillis(15)) {
            inactive.k(true)
            // Cancelling its own job ends the loop at the next delay.
            timeoutJob?.cancel()
            timeoutJob = null
        }
        delay(1_000)
    }
}
