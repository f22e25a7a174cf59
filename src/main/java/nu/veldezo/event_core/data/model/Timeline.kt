package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import androidx.room.Entity
import androidx.room.PrimaryKey
import nu.veldezo.shared.data.model.Pagination

/**
 * An event's timeline (GET events/{id}/timeline): header components, shortcuts and a page of
 * updates; cached as one row of `timeline` per event. Every field may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "timeline")
data class Timeline(
    @PrimaryKey val id: Long = 0,
    val pagination: Pagination? = null,
    val header: List<TimelineHeaderComponent> = emptyList(),
    val shortcuts: List<ListShortcut> = emptyList(),
    val updates: List<ListUpdate> = emptyList(),
) {
    companion object {
        // The timeline with its list of updates replaced (a removed selfie update)
        @JvmStatic
        fun withUpdates(timeline: Timeline, updates: List<ListUpdate>): Timeline = timeline.copy(updates = updates)
    }
    /** The event id of this timeline (one row per event), as the timeline's first load reads it. */
    val b: Long get() = id
}
