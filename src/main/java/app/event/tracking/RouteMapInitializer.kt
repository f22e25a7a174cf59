package app.event.tracking

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.route.RouteMapFragment
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The route map's weather actions as its Compose content passes them (app/compare/ScreenContentLambda,
 * else branch, kind 4): opens the current weather of today (the route map's current weather info),
 * as the tracking map's weather table does (TrackingMapAction's last kind).
 */
class RouteMapInitializer(private val fragment: RouteMapFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val day = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        // The route map's current weather action (ToCurrentWeatherInfoAction's id and arguments).
        val arguments = android.os.Bundle().apply {
            putString("day", dates.DateFormatting.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dates.DateFormatting.toUtc(day)))
            putBoolean("isNow", true)
        }
        fragment.navController.navigate(R.id.action_route_map_to_current_weather_info, arguments)
    }
}
