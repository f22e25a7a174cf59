/*
 * Fetches the daily forecast days for a coordinate and a time window from the weather API.
 */
package app.sync

import app.util.DateFormatter
import java.time.ZonedDateTime

private suspend fun WeatherRepository.forecastDailyFetch(latitude: Double, longitude: Double, startTime: ZonedDateTime, endTime: ZonedDateTime?): List<Any?> {
    val startTimeStr = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", startTime)
    // A null end time is passed on as null instead of being formatted.
    val endTimeStr = endTime?.let { DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", it) }
    return weatherKitApi.getDailyForecast(latitude, longitude, startTimeStr, endTimeStr).forecastDaily.days
}
