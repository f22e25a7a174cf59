package nu.veldezo.event_core.data.model

import android.content.Context
import com.squareup.moshi.JsonClass
import route.Route
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Race(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    val start_type: RaceStartType,
    val statistics: RaceStats = RaceStats(),
    val route: Route?,
    val has_gps_timelines: Boolean = false,
    val timelines: List<RaceTimeline> = emptyList(),
    val register_url: String? = null,
    val trigger_type: PassingTriggerType = PassingTriggerType.TIMELINE,
    val average_speed: Double = 0.0,
) {
    /**
     * Computed on first access; onEach mutates each timeline in place, so timelines also see
     * localRoute afterwards.
     */
    val lazyTimelines: List<RaceTimeline> by lazy {
        timelines.onEach { timeline ->
            if (timeline.type.hasCoordinates) {
                // Only timelines whose type has coordinates get a snapped route; it stays null if
                // route is null.
                timeline.localRoute = route?.findClosestRoute(timeline.latitude, timeline.longitude)
            }
        }
    }

    // Falls back to the sport's threshold speed when no average speed is known
    fun estimateFinishTime() = (average_speed.takeIf { it > 0.0 } ?: sport.speedDifferenceThreshold)
        .takeUnless { it <= 0.0 }
        ?.let { speed -> distance / speed }
        ?.let { durationSeconds -> start.plusSeconds(durationSeconds.toLong()) }

    fun formatDistance(context: Context) = distance.toDistanceString(context)
}
