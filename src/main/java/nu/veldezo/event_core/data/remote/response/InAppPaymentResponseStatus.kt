/*
 * Lists the three payment states, each matched to its lowercase JSON name.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json

enum class InAppPaymentResponseStatus {
    @Json(name = "valid")
    VALID,
    @Json(name = "invalid")
    INVALID,
    @Json(name = "pending")
    PENDING,
}
