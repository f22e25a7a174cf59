/*
 * Holds an optional gender and overall position, both defaulting to null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Positions(
    val gender: Int? = null,
    val overall: Int? = null,
)
