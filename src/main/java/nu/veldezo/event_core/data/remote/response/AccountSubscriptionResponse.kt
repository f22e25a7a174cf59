/*
 * Holds an account's purchased event ids and its subscription periods, parsed from JSON by Moshi.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSubscriptionResponse(
    @Json(name = "events") val purchasedEvents: List<Long>,
    @Json(name = "subscriptions") val subscriptions: List<AccountSubscriptions>
)
