package participant.detail

import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

suspend fun ParticipantDetailViewModel.collectRefresh(collector: LiveDataScope<ParticipantUpdate?>) {
    // One fetch on Dispatchers.IO and one emit, with no loop.
    collector.emit(
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            fetchParticipantState()
        }
    )
}
