/*
 * Wraps the current conditions under a single "currentWeather" JSON key, with a Moshi-generated
 * adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentWeatherResponse(
    @Json(name = "currentWeather") val currentWeather: CurrentWeather
)
