package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enthält die Tägliche Vorhersage
 */
@JsonClass(generateAdapter = true)
data class ForecastDailyData(
    /**
     * Liste der Tage
     */
    @Json(name = "days")
    val days: List<ForecastDay>,
)
