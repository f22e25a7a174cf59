/*
 * Describes one day of the daily forecast as delivered in the days array, and adds a moon view
 * over its moon phase.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * Every constructor parameter except moonPhase and sunset lacks a default, so those two are the
 * only ones a caller may omit. forecastStart, forecastEnd and conditionCode are typed as
 * ZonedDateTime and WeatherCondition rather than strings, so how they are parsed depends on the
 * adapters registered with the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ForecastDay(

    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,

    @Json(name = "forecastEnd")
    val forecastEnd: ZonedDateTime,

    @Json(name = "forecastStart")
    val forecastStart: ZonedDateTime,

    /**
     * UV Index
     */
    @Json(name = "maxUvIndex")
    val maxUvIndex: Int,

    /**
     * Menge des Niederschlags
     */
    @Json(name = "precipitationAmount")
    val precipitationAmount: Double,

    /**
     * Wahrscheinlichkeit für Niederschlag
     */
    @Json(name = "precipitationChance")
    val precipitationChance: Double,

    /**
     * Art des Niederschlags
     */
    @Json(name = "precipitationType")
    val precipitationType: String,

    /**
     * Sonnenaufgang
     */
    @Json(name = "sunrise")
    val sunrise: String,

    /**
     * Maximale Temperatur
     */
    @Json(name = "temperatureMax")
    val temperatureMax: Double,

    /**
     * Minimale Temperatur
     */
    @Json(name = "temperatureMin")
    val temperatureMin: Double,

    /**
     * Maximale Windspitze
     */
    @Json(name = "windGustSpeedMax")
    val windGustSpeedMax: Double,

    /**
     * Durchschnittliche Windgeschwindigkeit
     */
    @Json(name = "windSpeedAvg")
    val windSpeedAvg: Double,

    /**
     * Maximale Windgeschwindigkeit
     */
    @Json(name = "windSpeedMax")
    val windSpeedMax: Double,

    @Json(name = "daytimeForecast")
    val daytimeForecast: DaytimeForecast,

    // Read by WeatherRepository (day.moon.phase, day.sunset)
    @Json(name = "moonPhase")
    val moonPhase: String? = null,
    @Json(name = "sunset")
    val sunset: String? = null,
) {
    data class Moon(val phase: String?)
    /**
     * A fresh Moon is built from moonPhase on every access, so day.moon is never null while
     * day.moon.phase is null whenever moonPhase is. Because Moon is a data class, two Moon values
     * with the same phase compare equal.
     */
    val moon: Moon get() = Moon(moonPhase)
}
