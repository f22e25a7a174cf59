/*
 * Holds one hour of weather forecast as Moshi reads it from JSON, with each constructor property
 * bound to its JSON key by @Json. Every property is non-null, so the generated adapter rejects a
 * record that lacks any key or holds a JSON null. The dateTime getter returns forecastStart under
 * a second name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Hourly weather data.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Equality, hashCode and copy cover the 18 constructor properties only, so dateTime takes no part
 * in them and is never serialized. conditionCode is typed as WeatherCondition, while
 * precipitationType and pressureTrend stay free-form strings.
 */
public data class HourlyData(
    @Json(name = "cloudCover")
    val cloudCover: Double,
    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,
    @Json(name = "daylight")
    val daylight: Boolean,
    @Json(name = "forecastStart")
    public val forecastStart: ZonedDateTime,
    @Json(name = "humidity")
    public val humidity: Double,
    @Json(name = "precipitationAmount")
    public val precipitationAmount: Double,
    @Json(name = "precipitationChance")
    public val precipitationChance: Double,
    @Json(name = "precipitationIntensity")
    public val precipitationIntensity: Double,
    @Json(name = "precipitationType")
    public val precipitationType: String,
    @Json(name = "pressure")
    public val pressure: Double,
    @Json(name = "pressureTrend")
    public val pressureTrend: String,
    @Json(name = "temperature")
    public val temperature: Double,
    @Json(name = "temperatureApparent")
    public val temperatureApparent: Double,
    @Json(name = "uvIndex")
    public val uvIndex: Int,
    @Json(name = "visibility")
    public val visibility: Double,
    @Json(name = "windDirection")
    public val windDirection: Int,
    @Json(name = "windGust")
    public val windGust: Double,
    @Json(name = "windSpeed")
    public val windSpeed: Double,
) {
    // The name WeatherRepository reads the hour's start under
    val dateTime: ZonedDateTime get() = forecastStart
}
