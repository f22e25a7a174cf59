/*
 * Pairs a Sport with an integer count, and sport simply returns key.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportCount(
    val key: Sport,
    val count: Int
) {
    val sport: Sport get() = key
}
