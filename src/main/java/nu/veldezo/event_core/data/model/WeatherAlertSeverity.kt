package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Json

/**
 * Severity of a weather alert; anything the service sends that is not known reads as UNKNOWN.
 * A lower [rankOfSeverity] is more serious (the forecast sheet shows the most serious); [stringRes]
 * is its word.
 */
enum class WeatherAlertSeverity(val rankOfSeverity: Int, val stringRes: Int) {
    @Json(name = "severe")
    SEVERE(1, R.string.weather_alert_severe),

    @Json(name = "extreme")
    EXTREME(0, R.string.weather_alert_extreme),

    @Json(name = "minor")
    MINOR(3, R.string.weather_alert_minor),

    @Json(name = "moderate")
    MODERATE(2, R.string.weather_alert_moderate),

    @Json(name = "unknown")
    UNKNOWN(4, R.string.weather_alert_unknown),
}
