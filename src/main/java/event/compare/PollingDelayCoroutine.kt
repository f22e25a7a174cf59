package event.compare

import kotlinx.coroutines.delay

/**
 * Waits one second.
 */
internal suspend fun pollingDelay() {
    // Suspends without blocking the thread, and cancellation ends the wait early.
    delay(1000L)
}
