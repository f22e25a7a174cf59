package app.util

import kotlinx.coroutines.delay

object DensityUtils {

    /** Suspends until [condition] holds, checking it again every [intervalMs] milliseconds. */
    suspend fun retry(intervalMs: Long = 100L, condition: () -> Boolean) {
        while (!condition()) {
            delay(intervalMs)
        }
    }
}
