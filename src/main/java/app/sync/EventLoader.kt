/*
 * Chooses a repository call by the event's favorite flag and returns the event that call yields.
 */
package app.sync

import nu.veldezo.event_core.data.model.Event

private suspend fun eventLoader(event: Event, eventRepository: EventRepository): Event {
    return if (event.isFavorite) {
        eventRepository.syncEventById(event.id)
    } else {
        eventRepository.addFavouriteEvent(event.id)
    }
}
