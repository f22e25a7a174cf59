package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps the payload under "forecastHourly", which has to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class ForecastHourlyResponse(
    @Json(name = "forecastHourly")
    val forecastHourly: ForecastHourlyData,
) : List<nu.veldezo.event_core.data.model.HourlyData> by forecastHourly.hours // The repository reads the answer as its hours
