/*
 * Holds a purchased product's numeric id and its title; both are required.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseProduct(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
)
