/*
 * Searches events with the query as given and returns the results without storing them.
 */
package app.sync

class StringSync(private val owner: EventRepository, private val query: String) {

    suspend fun run() = owner.eventApi.searchEvents(query)

}
