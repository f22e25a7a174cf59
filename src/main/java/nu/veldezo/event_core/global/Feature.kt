/*
 * Names the app features that can be switched on. Moshi reads them from their JSON keys. A feature
 * counts as enabled only while it is in FeatureFlags.activeFeatures, and that set is checked on
 * every call.
 */
package nu.veldezo.event_core.global

import com.squareup.moshi.Json
import features.FeatureFlags

enum class Feature(val title: String) {
    @Json(name = "live_tracking")
    LIVE_TRACKING("LiveTracking"),

    @Json(name = "rankings")
    RANKINGS("Rankings"),

    @Json(name = "gps_tracking")
    GPS_TRACKING("GPS tracking"),

    @Json(name = "profile")
    PROFILE("Profiel"),

    @Json(name = "tracx_plus")
    TRACX_PLUS("Tracx+"),

    @Json(name = "weather")
    WEATHER("Weather"),

    @Json(name = "show_routes")
    ROUTE("Route"),

    @Json(name = "elevation")
    ELEVATION("Elevation"),

    /**
     * Has no JSON name, so Moshi matches it only by the literal constant name.
     */
    UNKNOWN("Unknown feature");

    fun applyIfEnabled(block: () -> Unit) {
        if (isEnabled()) block()
    }

    fun isEnabled(): Boolean {
        return FeatureFlags.activeFeatures.contains(this)
    }
}
