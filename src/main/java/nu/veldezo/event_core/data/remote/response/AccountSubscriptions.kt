/*
 * One subscription period read from JSON; either bound may be null.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi has no built-in adapter for ZonedDateTime, so one must be registered.
 */
@JsonClass(generateAdapter = true)
data class AccountSubscriptions(
    @Json(name = "valid_from") val validFrom: ZonedDateTime?,
    @Json(name = "valid_to") val validTo: ZonedDateTime?,
)
