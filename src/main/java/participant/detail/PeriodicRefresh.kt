/*
 * Endless loop: fetches participant state on the IO dispatcher and emits it, pausing one second
 * between rounds; ends only on cancellation.
 */
package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ParticipantDetailViewModel.periodicRefresh(collector: LiveDataScope<ParticipantUpdate?>) {
    while (true) {
        val update = withContext(kotlinx.coroutines.Dispatchers.IO) {
            fetchParticipantState()
        }
        collector.emit(update)
        delay(1_000L)
    }
}
