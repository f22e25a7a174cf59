/*
 * Holds one forecast hour for an event. The secondary constructor fills humidity and uvIndex with
 * zero and keeps precipitation chance and wind direction in privately set properties, which
 * equals, hashCode, copy and toString ignore and which stay null when the primary constructor
 * builds the object.
 */
package app.display

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

data class WeatherHourly(
    val dateTime: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitationAmount: Double,
    val uvIndex: Int,
    val conditionCode: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long
) {
    // The form WeatherRepository builds an hour in (the weather service's hourly forecast)
    constructor(
        conditionCode: WeatherCondition,
        dateTime: ZonedDateTime,
        dayDate: ZonedDateTime,
        precipitationChance: Double,
        precipitationAmount: Double,
        temperature: Double,
        windSpeed: Double,
        windDirection: Int,
        lastUpdatedTimestamp: Long,
        selectedEventId: Long,
    ) : this(
        dateTime, dayDate, temperature, 0.0, windSpeed, precipitationAmount, 0, conditionCode,
        lastUpdatedTimestamp, selectedEventId
    ) {
        // Runs after the null initialisers below, so these values survive construction.
        this.precipitationChance = precipitationChance
        this.windDirection = windDirection
    }

    var precipitationChance: Double? = null
        private set
    var windDirection: Int? = null
        private set
}
