package app.timeline

import app.api.dataOrNull

/**
 * Only eventId is taken from the response; returns null when no data arrives.
 */
suspend fun EventViewModel.fetchLatest() = timelineRepository.refreshLatestItems()
    .dataOrNull()
    ?.let { eventId = it.b }

// The job form LaunchInitialJobs launches on the view model's scope
class TimelineLoadCoroutine(val viewModel: EventViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.fetchLatest()
    }
}
