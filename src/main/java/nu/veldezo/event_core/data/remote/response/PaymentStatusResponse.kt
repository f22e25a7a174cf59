/*
 * Holds one payment status reply. All four fields are required and are read from snake_case JSON
 * keys.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusResponse(
    @Json(name = "package_name")
    val packageName: String,
    @Json(name = "product")
    val product: PurchaseProduct,
    @Json(name = "state")
    val state: InAppPaymentResponseStatus,
    @Json(name = "transaction_id")
    val transactionId: String,
)
