package app.sync

import app.api.WeatherApi
import app.util.DateFormatter
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.remote.response.ForecastDailyResponse

/**
 * The daily forecast for a span given as date-times: sent in the pattern ForecastDailyFetch sends.
 */
suspend fun WeatherApi.getDailyForecast(
    latitude: Double,
    longitude: Double,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime,
): ForecastDailyResponse = getDailyForecast(
    latitude,
    longitude,
    DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", startDate),
    DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", endDate),
)
