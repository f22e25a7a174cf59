/*
 * Holds one daytime forecast span read from JSON. Each property is bound to its JSON key through
 * Moshi's @Json names, and every property is non-null, so the paired adapter rejects a payload
 * that lacks any key or gives one as null.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * generateAdapter = true makes Moshi look up DaytimeForecastJsonAdapter in this package rather
 * than use reflection. forecastStart and forecastEnd stay raw strings, so deserialization parses
 * no dates.
 */
@JsonClass(generateAdapter = true)
data class DaytimeForecast(
    @Json(name = "cloudCover") val cloudCover: Double,
    @Json(name = "conditionCode") val conditionCode: WeatherCondition,
    @Json(name = "forecastEnd") val forecastEnd: String,
    @Json(name = "forecastStart") val forecastStart: String,
    @Json(name = "humidity") val humidity: Double,
    @Json(name = "precipitationAmount") val precipitationAmount: Double,
    @Json(name = "precipitationChance") val precipitationChance: Double,
    @Json(name = "precipitationType") val precipitationType: String,
    @Json(name = "temperatureMax") val temperatureMax: Double,
    @Json(name = "temperatureMin") val temperatureMin: Double,
    @Json(name = "windDirection") val windDirection: Int,
    @Json(name = "windGustSpeedMax") val windGustSpeedMax: Double,
    @Json(name = "windSpeed") val windSpeed: Double,
    @Json(name = "windSpeedMax") val windSpeedMax: Double
)
