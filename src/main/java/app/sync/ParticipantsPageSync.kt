package app.sync

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

private suspend fun EventRepository.participantsPageSync(query: String): PagedCollection<Event> {
    val response = eventApi.getEventsPage(query)
    // Only this page's events are saved; other stored events stay untouched.
    saveEvents(response.items)
    return response
}

/**
 * A further page of events, by the link of the page before, as a suspend block (for safeApiCall).
 */
class ParticipantsPageSync(
    val eventRepository: EventRepository,
    val nextPageUrl: String,
    val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> = eventRepository.participantsPageSync(nextPageUrl)
}
