package app.display

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * One hourly forecast entry, tagged with the event it was fetched for.
 */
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
)
