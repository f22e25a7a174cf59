/*
 * Clears a nullable Compose state two seconds after starting if it held a value when the coroutine
 * began; a null state ends the coroutine at once.
 */
package app.dispatch3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearAfterDelayCoroutine(
    private val positionUpdates: MutableState<Long?>,
) : suspend (CoroutineScope) -> Unit {

    // Clear after a delay if set
    override suspend fun invoke(scope: CoroutineScope) {
        if (positionUpdates.value != null) {
            delay(2000L)
            positionUpdates.value = null
        }
    }
}
