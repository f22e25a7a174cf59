package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Severity of a weather alert; anything the service sends that is not known reads as UNKNOWN. */
enum class WeatherAlertSeverity {
    @Json(name = "severe")
    SEVERE,

    @Json(name = "extreme")
    EXTREME,

    @Json(name = "minor")
    MINOR,

    @Json(name = "moderate")
    MODERATE,

    @Json(name = "unknown")
    UNKNOWN,
}
