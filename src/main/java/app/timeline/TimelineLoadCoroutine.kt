package app.timeline

import app.api.dataOrNull

/**
 * Only eventId is taken from the response; returns null when no data arrives.
 */
suspend fun EventViewModel.fetchLatest() = timelineRepository.refreshLatestItems()
    .dataOrNull()
    ?.let { eventId = it.b }
