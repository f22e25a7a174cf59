/*
 * Holds one weather alert as read from JSON, with each property bound to the key named in its
 * @Json annotation, all of them non-null and required.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/**
 * The generated adapter needs adapters for ZonedDateTime and WeatherAlertSeverity from the Moshi
 * instance. Moshi has no built-in ZonedDateTime adapter, so one must be registered there.
 */
@JsonClass(generateAdapter = true)
data class WeatherAlert(
    @Json(name = "attributionURL")
    val attributionURL: String,
    @Json(name = "certainty")
    val certainty: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "detailsUrl")
    val detailsUrl: String,
    @Json(name = "eventSource")
    val eventSource: String,
    @Json(name = "expireTime")
    val expireTime: ZonedDateTime,
    @Json(name = "importance")
    val importance: String,
    @Json(name = "issuedTime")
    val issuedTime: ZonedDateTime,
    @Json(name = "severity")
    val severity: WeatherAlertSeverity,
    @Json(name = "source")
    val source: String,
    @Json(name = "urgency")
    val urgency: String
)
