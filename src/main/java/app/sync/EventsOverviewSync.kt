/*
 * Fetches the events overview, replaces the stored overview with it, then saves its events and
 * returns the overview unchanged.
 */
package app.sync

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview

suspend fun EventRepository.eventsOverviewSync(): EventsOverview {
    return eventApi.getEventsOverview().also {
        eventsOverviewDao.replaceAllEvent(it)

        // An event that appears in more than one section is saved once, from its first occurrence.
        saveEvents(
            it.today.items
                .plus(it.upcoming.items)
                .plus(it.finished.items)
                .distinctBy { event: Event -> event.id }
        )
    }
}
