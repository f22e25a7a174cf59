package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The events overview (GET events/overview): event counts per sport and the today, upcoming and
 * finished categories; cached as the single row of `events_overview`.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "events_overview")
data class EventsOverview(
    @PrimaryKey val id: Int = 0,
    val sports: List<SportCount> = emptyList(),
    val today: EventCategoryCollection,
    val upcoming: EventCategoryCollection,
    val finished: EventCategoryCollection,
    val countries: List<CountryCount> = emptyList(),
) {
    /** The saved events of the overview, taken from its categories. */
    val favorites: List<Event>
        get() = (today.items + upcoming.items + finished.items).filter { it.isFavorite }.distinctBy { it.id }
}
