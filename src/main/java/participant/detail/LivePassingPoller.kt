/*
 * Emits the loaded participant's formatted time, or null before it loads, once a second until the
 * calling coroutine is cancelled.
 */
package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

class LivePassingPoller(private val viewModel: ParticipantDetailViewModel) {

    suspend fun poll(viewState: LiveDataScope<String?>) {
        while (true) {
            val participant = viewModel.participant.value
            viewState.emit(participant?.formattedTime)
            delay(1000L)
        }
    }
}
