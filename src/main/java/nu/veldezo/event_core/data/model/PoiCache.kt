/*
 * Holds the points of interest cached for one race; eventId takes its default from ThemeColors.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import theme.ThemeColors

@JsonClass(generateAdapter = true)
data class PoiCache(
    val eventId: Long = ThemeColors.defaultEventId(),
    val raceId: Long,
    val pois: List<Poi>,
)
