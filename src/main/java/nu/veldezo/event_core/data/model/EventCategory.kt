/*
 * Lists the three event groupings, each read from its lowercase JSON string.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class EventCategory {
    @Json(name = "today")
    TODAY,

    @Json(name = "upcoming")
    UPCOMING,

    @Json(name = "finished")
    FINISHED
}
