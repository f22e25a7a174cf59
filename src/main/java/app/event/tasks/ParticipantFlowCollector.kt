package app.event.tasks

import androidx.lifecycle.asFlow

/**
 * Feeds participant emissions into the subscriber that picks who gets live GPS pings.
 */
class ParticipantFlowCollector(
    private val viewModel: AppUserService,
) {
    suspend fun collect() {
        viewModel.participantsPagingData.asFlow().collect(RealtimeSubscriber(viewModel, 1))
    }
}
