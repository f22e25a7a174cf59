/*
 * Model for one weather alert detail object, in which all eighteen properties are required and
 * non-null. Each @Json name equals its property name, so renaming a Kotlin property does not
 * change the wire key. expireTime and issuedTime are typed ZonedDateTime, while effectiveTime and
 * eventOnsetTime stay raw strings. The Moshi instance therefore needs a ZonedDateTime adapter
 * registered, because Moshi's built-in adapters do not cover java.time.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class WeatherAlertDetailResponse(
    @Json(name = "attributionURL")
    val attributionURL: String,
    @Json(name = "certainty")
    val certainty: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "detailsUrl")
    val detailsUrl: String,
    @Json(name = "effectiveTime")
    val effectiveTime: String,
    @Json(name = "eventOnsetTime")
    val eventOnsetTime: String,
    @Json(name = "eventSource")
    val eventSource: String,
    @Json(name = "expireTime")
    val expireTime: ZonedDateTime,
    @Json(name = "id")
    val id: String,
    @Json(name = "importance")
    val importance: String,
    @Json(name = "issuedTime")
    val issuedTime: ZonedDateTime,
    @Json(name = "name")
    val name: String,
    @Json(name = "phenomenon")
    val phenomenon: String,
    @Json(name = "precedence")
    val precedence: Int,
    @Json(name = "severity")
    val severity: String,
    @Json(name = "source")
    val source: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "urgency")
    val urgency: String,
)
