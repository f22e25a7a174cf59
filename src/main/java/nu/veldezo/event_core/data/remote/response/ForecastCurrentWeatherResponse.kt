/*
 * Wraps the currentWeather object of a response and exposes its values under flat property names.
 */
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
) {
    // The names WeatherRepository reads the current weather under; the current-weather data
    // set carries no sunrise or sunset
    val cloudCover: Double? get() = currentWeather.cloudCover
    /**
     * These getters hold no state of their own and read through to currentWeather on each call, so
     * only currentWeather takes part in equality and in the JSON adapter; condition takes its type
     * from conditionCode.
     */
    val condition get() = currentWeather.conditionCode
    val dewPoint: Double get() = currentWeather.temperatureDewPoint
    val temperatureApparent: Double get() = currentWeather.temperatureApparent
    val windGust: Double get() = currentWeather.windGust
    val humidity: Double get() = currentWeather.humidity
    val isDaylight: Boolean get() = currentWeather.daylight
    val precipitation: Double get() = currentWeather.precipitationIntensity
    val pressure: Double get() = currentWeather.pressure
    /**
     * Always null regardless of the response, so callers must cope with a missing sunrise and
     * sunset.
     */
    val sunrise: String? get() = null
    val sunset: String? get() = null
    val temperature: Double get() = currentWeather.temperature
    val uvIndex: Int get() = currentWeather.uvIndex
    val windDirection: Int get() = currentWeather.windDirection
    val windSpeed: Double get() = currentWeather.windSpeed
}
