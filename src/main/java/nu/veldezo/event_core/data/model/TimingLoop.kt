package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Fields with defaults may be left out of the JSON; path_index is nullable with no default.
 */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType,
    val latitude: Double,
    val longitude: Double,
    val path_index: Int?,
    val distance_from_start: Double = 0.0,
    val is_hidden: Boolean = false,
    val should_wait: Boolean = false,
    val is_gps: Boolean = false
) {
    /** The nearest point of the race's route, set by Race.lazyTimelines. */
    var localRoute: geojson.Position? = null

    /** The distance from the start in metres, as the GPS tracking reads it. */
    val distance: Double get() = distance_from_start


    // The forms the route map, replay and results read
    val isHidden: Boolean get() = is_hidden
    val isGps: Boolean get() = is_gps // The main shell's GPS-ping subscriber, the ranking refresh
    val latLng: com.google.android.gms.maps.model.LatLng get() = com.google.android.gms.maps.model.LatLng(latitude, longitude)
    /** Whether the loop has a place (the API sends 0,0 for loops without one). */
    val hasLocation: Boolean get() = latitude != 0.0 || longitude != 0.0

    /** The loop as a point of interest on the tracking map: its type's icon at its place and distance. */
    fun asListItem(): Poi = Poi(name, type.icon, null, "", latitude, longitude, distance_from_start)

    // The distance from the start as the race replay reads it
    val distanceFromStart: Double get() = distance_from_start
}
