package app.sync

import nu.veldezo.event_core.data.model.Event

private suspend fun EventRepository.eventSyncCoroutine(eventId: Long): Event {
    val freshEvent = eventApi.getEventDetails(eventId)
    // The fetched event is stored before it is returned, so callers and the local copy match.
    eventDao.insert(freshEvent)
    return freshEvent
}

/**
 * The event sync as a suspend block (for apiCall): loads the event with its details and stores it.
 */
class EventSyncCoroutine(
    val eventRepository: EventRepository,
    val eventId: Long,
    val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Event {
    override suspend fun invoke(): Event = eventRepository.eventSyncCoroutine(eventId)
}
