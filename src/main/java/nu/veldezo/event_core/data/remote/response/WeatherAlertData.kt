/*
 * Plain model for a JSON object holding a list of weather alerts and one details link.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherAlertData(
    @Json(name = "alerts")
    val weatherAlerts: List<WeatherAlert>,
    @Json(name = "detailsUrl")
    val detailsUrl: String,
)
