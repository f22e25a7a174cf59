/*
 * Carries a package name, product id and purchase token as strings, plus a meta value of any JSON
 * shape, under snake_case keys.
 */
package nu.veldezo.event_core.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentRequest(
    @Json(name = "package_name") val packageName: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "purchase_token") val purchaseToken: String,
    @Json(name = "meta") val meta: Any
)
