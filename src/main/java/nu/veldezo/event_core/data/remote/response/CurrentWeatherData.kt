/*
 * Maps one current-weather JSON object onto a Kotlin value through a Moshi generated adapter, with
 * each JSON key matching its property name.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The generated adapter throws a JsonDataException when any non-null property without a default is
 * missing or null in the JSON; cloudCover is the only property that may be absent, in which case
 * it stays null.
 */
@JsonClass(generateAdapter = true)
data class CurrentWeatherData(
    @Json(name = "conditionCode") val conditionCode: WeatherCondition,
    @Json(name = "daylight") val daylight: Boolean,
    @Json(name = "humidity") val humidity: Double,
    @Json(name = "name") val name: String,
    @Json(name = "precipitationIntensity") val precipitationIntensity: Double,
    @Json(name = "pressure") val pressure: Double,
    @Json(name = "pressureTrend") val pressureTrend: String,
    @Json(name = "temperature") val temperature: Double,
    @Json(name = "temperatureApparent") val temperatureApparent: Double,
    @Json(name = "temperatureDewPoint") val temperatureDewPoint: Double,
    @Json(name = "uvIndex") val uvIndex: Int,
    @Json(name = "visibility") val visibility: Double,
    @Json(name = "windDirection") val windDirection: Int,
    @Json(name = "windGust") val windGust: Double,
    @Json(name = "windSpeed") val windSpeed: Double,
    // Read by WeatherRepository
    @Json(name = "cloudCover") val cloudCover: Double? = null,
)
