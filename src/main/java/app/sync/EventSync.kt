/*
 * Fetches one event by id, saves it through the repository, then returns it.
 */
package app.sync

class EventSync(private val owner: EventRepository, private val eventId: Long) {

    suspend fun run() = owner.eventApi.getEvent(eventId).also { event -> owner.saveEvent(event) }

}
