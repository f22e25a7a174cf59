/*
 * Holds one category's event count and its events, with items defaulting to empty.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCategoryCollection(
    val category: EventCategory,
    val count: Int,
    val items: List<Event> = listOf()
)
