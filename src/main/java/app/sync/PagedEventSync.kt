/*
 * Fetches the default events page, saves its items, then returns the whole page.
 */
package app.sync

class PagedEventSync(private val owner: EventRepository) {

    suspend fun run() = owner.eventApi.getEvents().also { page -> owner.saveEvents(page.items) }

}
