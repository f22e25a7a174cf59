package nu.veldezo.event_core.data.model

import android.content.Context
import com.squareup.moshi.Json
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
    @Json(name = "start_type") val startType: RaceStartType,
    val statistics: RaceStats = RaceStats(),
    val route: Route?,
    @Json(name = "has_gps_timelines") val hasGpsTimelines: Boolean = false,
    val timelines: List<RaceTimeline> = emptyList(),
    @Json(name = "register_url") val registerUrl: String? = null,
    @Json(name = "trigger_type") val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    @Json(name = "average_speed") val averageSpeed: Double = 0.0,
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
    fun estimateFinishTime() = (averageSpeed.takeIf { it > 0.0 } ?: sport.speedDifferenceThreshold)
        .takeUnless { it <= 0.0 }
        ?.let { speed -> distance / speed }
        ?.let { durationSeconds -> start.plusSeconds(durationSeconds.toLong()) }

    fun formatDistance(context: Context) = distance.toDistanceString(context)

    // The race's name under the title the explore screen logs
    val title: String get() = name

    /** The race's timing loops, in timeline order, as the GPS tracking reads them. */
    val timingLoops: List<TimingLoop> get() = lazyTimelines

    /** The loop tracking starts from: the start loop, else the first of the timeline. */
    fun getFirstTimingLoop(): TimingLoop =
        timingLoops.firstOrNull { it.type == TimingLoopType.START } ?: timingLoops.first()

    // The route's points, as the elevation request sends them
    fun latLngs(): List<route.RoutePoint> =
        route?.segments.orEmpty().flatMap { (it.geometry as? route.LineGeometry)?.points.orEmpty() }

    // The names other screens read these fields under
    val date: java.time.ZonedDateTime get() = start

    // The course as map positions (the route map draws it and fits the camera to it)
    fun coursePositions(): List<com.google.android.gms.maps.model.LatLng> =
        latLngs().map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }

    // The race's routes as the race replay's map reads them (the race has at most one)
    val routes: List<route.Route> get() = listOfNotNull(route)

    // The race's points of interest when they are loaded with it (the explore header's map
    // card draws them; not part of the race's JSON), and its course under the name that card reads
    @Transient
    var pois: List<Poi>? = null

    fun routePoints(): List<com.google.android.gms.maps.model.LatLng> = coursePositions()
}
