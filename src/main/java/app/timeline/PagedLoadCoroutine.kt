package app.timeline

import app.api.dataOrNull

suspend fun EventViewModel.fetchRemote() {
    // Pagination is reset only on a successful refresh; the response itself is discarded.
    eventRepository.refresh()
        .dataOrNull()
        ?.let { pagination.value = currentPagination() }
}
