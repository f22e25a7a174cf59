/*
 * Holds the payment-update reply: two required flags and two required string lists, each bound to
 * its JSON key by @Json.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentResponse(
    @Json(name = "error")
    val error: Boolean,
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "message")
    val message: List<String>,
    @Json(name = "errors")
    val errors: List<String>
)
