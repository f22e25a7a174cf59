/*
 * Holds one current weather reading bound from JSON, with each property's JSON key named
 * explicitly through @Json on its constructor parameter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the Moshi adapter rejects a payload that lacks
 * any key or holds null for one. The explicit names equal the property names, which keeps the wire
 * keys fixed even if a property is renamed.
 */
@JsonClass(generateAdapter = true)
data class CurrentWeather(

    @param:Json(name = "asOf")
    val asOf: String,

    @param:Json(name = "cloudCover")
    val cloudCover: Double,

    @param:Json(name = "cloudCoverHighAltPct")
    val cloudCoverHighAltPct: Double,

    @param:Json(name = "cloudCoverLowAltPct")
    val cloudCoverLowAltPct: Double,

    @param:Json(name = "cloudCoverMidAltPct")
    val cloudCoverMidAltPct: Double,

    @param:Json(name = "conditionCode")
    val conditionCode: WeatherCondition,

    @param:Json(name = "daylight")
    val daylight: Boolean,

    @param:Json(name = "humidity")
    val humidity: Double,

    @param:Json(name = "name")
    val name: String,

    @param:Json(name = "precipitationIntensity")
    val precipitationIntensity: Double,

    @param:Json(name = "pressure")
    val pressure: Double,

    @param:Json(name = "pressureTrend")
    val pressureTrend: String,

    @param:Json(name = "temperature")
    val temperature: Double,

    @param:Json(name = "temperatureApparent")
    val temperatureApparent: Double,

    @param:Json(name = "temperatureDewPoint")
    val temperatureDewPoint: Double,

    @param:Json(name = "uvIndex")
    val uvIndex: Int,

    @param:Json(name = "visibility")
    val visibility: Double,

    @param:Json(name = "windDirection")
    val windDirection: Int,

    @param:Json(name = "windGust")
    val windGust: Double,

    @param:Json(name = "windSpeed")
    val windSpeed: Double,
)
