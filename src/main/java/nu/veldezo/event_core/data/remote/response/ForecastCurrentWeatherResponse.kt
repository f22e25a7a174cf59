package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Aktuelles Wetter.
 */
@JsonClass(generateAdapter = true)
data class ForecastCurrentWeatherResponse(
    /**
     * Das aktuelle Wetter
     */
    @Json(name = "currentWeather")
    val currentWeather: CurrentWeatherData,
)
