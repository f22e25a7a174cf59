/*
 * Holds one current-weather reading for an event, renders its wind speed and temperature as text
 * in the units chosen in AppPreferences, and picks a colour for wind strength. The secondary
 * constructor maps another field layout onto the primary one, filling pressure trend with an empty
 * string and visibility with zero, and keeps cloud cover, sunrise and sunset in privately set
 * properties. Those three are not primary-constructor properties, so equals, hashCode, copy and
 * toString ignore them.
 */
package app.display

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.prefs.AppPreferences
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition

data class CurrentWeatherEntity(
    val id: String,
    val conditionCode: WeatherCondition,
    val daylight: Boolean,
    val humidity: Double,
    val name: String,
    val precipitationIntensity: Double,
    val pressure: Double,
    val pressureTrend: String,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long?
) {

    override fun toString(): String {
        return "CurrentWeatherEntity(" +
            "id=$id, " +
            "conditionCode=$conditionCode, " +
            "daylight=$daylight, " +
            "humidity=$humidity, " +
            "name=$name, " +
            "precipitationIntensity=$precipitationIntensity, " +
            "pressure=$pressure, " +
            "pressureTrend=$pressureTrend, " +
            "temperature=$temperature, " +
            "temperatureApparent=$temperatureApparent, " +
            "temperatureDewPoint=$temperatureDewPoint, " +
            "uvIndex=$uvIndex, " +
            "visibility=$visibility, " +
            "windDirection=$windDirection, " +
            "windGust=$windGust, " +
            "windSpeed=$windSpeed, " +
            "lastUpdatedTimestamp=$lastUpdatedTimestamp, " +
            "selectedEventId=$selectedEventId)"
    }

    /**
     * Treats windSpeed as km/h and truncates with toInt; for example 16.0 in miles-per-hour mode
     * gives 16.0 / 1.60934 ≈ 9.94, shown as 9 with the unit label.
     */
    fun getFormattedWindSpeed(context: Context): String {
        val units = context.getString(AppPreferences.speedUnit.unitResId)

        // There is no else branch, so a new UnitSpeed value must be handled here before this
        // compiles.
        return when (AppPreferences.speedUnit) {
            // KM/H
            UnitSpeed.KILOMETERS_PER_HOUR -> "${windSpeed.toInt()} $units"

            // MPH
            UnitSpeed.MILES_PER_HOUR -> "${(windSpeed / 1.60934).toInt()} $units"
        }
    }

    /**
     * Treats temperature as Celsius; toInt truncates toward zero, so 21.8 shows 21º and -3.7 shows
     * -3º.
     */
    fun getFormattedTemperature(): String {
        return when (AppPreferences.temperatureUnit) {
            // Celsius
            UnitTemperature.CELSIUS -> "${temperature.toInt()}º"

            // Fahrenheit
            UnitTemperature.FAHRENHEIT -> "${temperature.celsiusToFahrenheit().toInt()}º"
        }
    }

    /**
     * The bands meet at their edges, so a value such as 15.5 or 30.5 takes the next band's colour.
     */
    fun getWindColor(): Color {
        // Branches are tried in order, so exactly 15.0 or 30.0 gets the lower band's colour;
        // anything above 45.0 falls to the last colour.
        return when {
            windSpeed in (0.0..15.0) -> Color(0xFF36B37E)
            windSpeed in (15.0..30.0) -> Color(0xFFF5C63D)
            windSpeed in (30.0..45.0) -> Color(0xFFFF9600)
            else -> Color(0xFFFF5630)
        }
    }

    // The form WeatherRepository builds the row in (the weather service's current weather);
    // cloud cover, sunrise and sunset are kept on the object, the table has no columns for them;
    // its name is the condition's, by which the weather cards look up their icon (String.iconRes)
    constructor(
        id: String,
        cloudCover: Double?,
        condition: WeatherCondition,
        dewPoint: Double,
        feelsLike: Double,
        gust: Double,
        humidity: Double,
        isDaylight: Boolean,
        precipitation: Double,
        pressure: Double,
        sunrise: String?,
        sunset: String?,
        temperature: Double,
        uvIndex: Int,
        windDirection: Int,
        windSpeed: Double,
        lastUpdatedTimestamp: Long,
        selectedEventId: Long?,
    ) : this(
        id, condition, isDaylight, humidity, condition.name, precipitation, pressure, "", temperature, feelsLike,
        dewPoint, uvIndex, 0.0, windDirection, gust, windSpeed, lastUpdatedTimestamp, selectedEventId
    ) {
        // The body runs after the property initialisers below, so these values are not reset to
        // null.
        this.cloudCover = cloudCover
        this.sunrise = sunrise
        this.sunset = sunset
    }

    /**
     * Null when the primary constructor or copy built the object; private set keeps them read-only
     * outside.
     */
    var cloudCover: Double? = null
        private set
    var sunrise: String? = null
        private set
    var sunset: String? = null
        private set

    // The key the weather inserter binds
    val entityId: String get() = id
}
