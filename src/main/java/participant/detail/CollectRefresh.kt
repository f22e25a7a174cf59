package participant.detail

import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

suspend fun ParticipantDetailViewModel.collectRefresh(collector: LiveDataScope<ParticipantUpdate?>) {
    // One fetch on Ge.K.a and one emit, with no loop.
    collector.emit(
        withContext(Ge.K.a) {
            fetchParticipantState()
        }
    )
}
