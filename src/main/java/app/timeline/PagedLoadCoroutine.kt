package app.timeline

import app.api.dataOrNull

suspend fun EventViewModel.fetchRemote() {
    // Pagination is reset only on a successful refresh; the response itself is discarded.
    eventRepository.refresh()
        .dataOrNull()
        ?.let { pagination = currentPagination() }
}

// The job form LaunchInitialJobs launches on the view model's scope
class PagedLoadCoroutine(val viewModel: EventViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.fetchRemote()
    }
}
