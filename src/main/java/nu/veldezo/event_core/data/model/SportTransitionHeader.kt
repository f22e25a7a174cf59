/*
 * Pairs a Sport with an optional Duration for a transition header.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import java.time.Duration

@JsonClass(generateAdapter = true)
data class SportTransitionHeader(
    val sport: Sport,
    val duration: Duration?
)
