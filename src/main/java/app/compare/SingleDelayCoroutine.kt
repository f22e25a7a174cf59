/*
 * Computes CurrentParticipantLambda's result once on the IO dispatcher and emits it to the
 * LiveData scope, with no delay and no repeat.
 */
package app.compare

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SingleDelayCoroutine(scope: LiveDataScope<Any?>, viewModel: ParticipantDetailViewModel) {
    scope.emit(withContext(Dispatchers.IO) {
        CurrentParticipantLambda(viewModel)
    })
}
