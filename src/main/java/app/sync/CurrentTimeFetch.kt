/*
 * Fetches featured list updates for the current theme color and stores nothing.
 */
package app.sync

import nu.veldezo.event_core.data.model.ListUpdate

suspend fun EventRepository.currentTimeFetch(): List<ListUpdate.Featured> {
    return eventApi.getFeaturedUpdates(getCurrentThemeColor())
}
