/*
 * Holds one optional set of event search, filter and sort criteria, with every field nullable and
 * id defaulting to -1.
 */
package app.display

import country.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

data class EventFilter(
    val id: Int = -1,
    val query: String? = null,
    val sport: List<Sport>? = null,
    val date: DateRange? = null,
    val dateAfter: ZonedDateTime? = null,
    val country: Country? = null,
    val distance: List<Int>? = null,
    val state: List<RaceState>? = null,
    val radius: EventFilterRadius? = null,
    val sortBy: List<String>? = null,
    val sortDesc: Boolean? = null,
) {
    /**
     * Only the seven narrowing fields count, so a filter holding just a query, an id or sort
     * settings returns false.
     */
    fun hasAnyFilter() = listOf(sport, date, dateAfter, country, distance, state, radius).any { it != null }
}
