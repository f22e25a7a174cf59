package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation supplies WeatherAlertResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class WeatherAlertResponse(
    @Json(name = "weatherAlerts") val weatherAlerts: WeatherAlertData
) : List<WeatherAlert> by weatherAlerts.weatherAlerts // The repository reads the answer as its alerts
