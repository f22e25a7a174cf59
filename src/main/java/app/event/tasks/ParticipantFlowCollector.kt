package app.event.tasks

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Feeds participant emissions into the subscriber that picks who gets live GPS pings; each new
 * list (a stored ping re-emits an equal one, which is skipped) ends the subscription of the one
 * before.
 */
class ParticipantFlowCollector(
    private val viewModel: AppUserService,
) {
    suspend fun collect() {
        viewModel.participantsPagingData.asFlow().distinctUntilChanged().collectLatest(RealtimeSubscriber(viewModel, 1)::emit)
    }
}
