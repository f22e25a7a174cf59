/*
 * Holds the nullable next and previous page links.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val next: String?,
    val previous: String?
)
