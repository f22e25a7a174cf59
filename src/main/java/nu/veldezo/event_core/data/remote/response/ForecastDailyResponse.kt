package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tägliche Vorhersage
 */
@JsonClass(generateAdapter = true)
data class ForecastDailyResponse(

    @Json(name = "forecastDaily")
    val forecastDaily: ForecastDailyData,
) : List<ForecastDay> by forecastDaily.days // The repository reads the answer as its days
