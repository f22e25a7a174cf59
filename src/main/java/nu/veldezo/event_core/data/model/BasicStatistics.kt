/*
 * Holds one integer value with its subtitle, both required in JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicStatistics(
    val value: Int,
    val subtitle: String,
)
