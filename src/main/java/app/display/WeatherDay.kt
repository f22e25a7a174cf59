/*
 * Holds one day's forecast and formats its temperatures and wind speed in the units chosen in
 * AppPreferences, which are read again on every access. The primary constructor takes every
 * measured value, while the secondary one builds a day from a forecast window, setting wind,
 * humidity and precipitation to 0.0. The secondary constructor also puts the moon, sunrise, sunset
 * and window end into private-set properties outside the primary constructor. Those extra
 * properties are therefore left out of equals, hashCode and toString, and copy returns them as
 * null.
 */
package app.display

import android.content.Context
import android.support.v4.media.session.b_2
import java.time.ZonedDateTime
import kotlin.NoWhenBranchMatchedException
import nu.veldezo.event_core.data.model.WeatherCondition
import app.prefs.AppPreferences

/**
 * Weather data for one full day.
 */
data class WeatherDay(
    val date: ZonedDateTime,
    /** Temperature in Celsius */
    val temperatureMax: Double,
    val temperatureMin: Double,

    val conditionCode: WeatherCondition,

    /** In km/h */
    val windSpeedAvg: Double,
    val humidity: Double,

    val precipitationChance: Double,
    val precipitationAmount: Double,
    val maxUvIndex: Int,
    val windSpeed: Double,

    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
) {
    // Ordinal 0 shows Celsius, ordinal 1 converts to Fahrenheit
    val temperatureMinText: String
        get() = when (AppPreferences.temperatureUnit.ordinal) {
            // toInt truncates toward zero, so 21.8 shows as 21ºC and -0.5 shows as 0ºC.
            0 -> "${temperatureMin.toInt()}\u00baC"
            1 -> "${
                b_2.e0(temperatureMin).toInt()
            }\u00baF"
            else -> throw NoWhenBranchMatchedException()
        }


    /**
     * Uses the same unit switch and truncation as temperatureMinText, applied to temperatureMax.
     */
    val temperatureMaxText: String
        get() = when (AppPreferences.temperatureUnit.ordinal) {
            0 -> "${temperatureMax.toInt()}\u00baC"
            1 -> "${
                b_2.e0(temperatureMax).toInt()
            }\u00baF"
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * The unit label comes from the chosen speed unit's string resource, and the number shown is
     * windSpeedAvg, not windSpeed.
     */
    fun getWindSpeedText(context: Context): String {
        val unit = context.getString(AppPreferences.speedUnit.unitResId)
        // Ordinal 0 shows km/h as stored, ordinal 1 converts to mph
        return when (AppPreferences.speedUnit.ordinal) {
            0 ->
                "${windSpeedAvg.toInt()} $unit"
            // Divides by kilometres per mile, so 16 km/h gives 9.94 and shows as 9.
            1 ->
                "${(windSpeedAvg / 1.60934).toInt()} $unit"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // The form WeatherRepository builds a day in (the weather service's daily forecast); the
    // values the table has no columns for are kept on the object
    constructor(
        condition: WeatherCondition,
        forecastEnd: ZonedDateTime,
        forecastStart: ZonedDateTime,
        uvIndex: Int,
        moon: String?,
        sunrise: String?,
        sunset: String?,
        temperatureMax: Double,
        temperatureMin: Double,
        date: ZonedDateTime?,
        lastUpdatedTimestamp: Long,
        selectedEventId: Long,
    ) : this(
        date ?: forecastStart, temperatureMax, temperatureMin, condition, 0.0, 0.0, 0.0, 0.0, uvIndex,
        0.0, lastUpdatedTimestamp, selectedEventId
    ) {
        // Only this constructor sets these four properties, and days built through the primary
        // constructor keep them null.
        this.forecastEnd = forecastEnd
        this.moon = moon
        this.sunrise = sunrise
        this.sunset = sunset
    }

    var forecastEnd: ZonedDateTime? = null
        private set
    var moon: String? = null
        private set
    var sunrise: String? = null
        private set
    var sunset: String? = null
        private set
}
