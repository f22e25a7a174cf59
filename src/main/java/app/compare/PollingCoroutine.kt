/*
 * Emits CurrentParticipantLambda's result, computed on the IO dispatcher, to the LiveData scope
 * about once a second, looping until the coroutine is cancelled.
 */
package app.compare

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PollingCoroutine(scope: LiveDataScope<Any?>, viewModel: ParticipantDetailViewModel) {
    while (true) {
        scope.emit(withContext(Dispatchers.IO) {
            CurrentParticipantLambda(viewModel)
        })
        delay(1_000)
    }
}
