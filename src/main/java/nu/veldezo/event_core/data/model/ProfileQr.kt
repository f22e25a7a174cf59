/*
 * Pairs a profile id with an optional pin, with its own text form and hash.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileQr(
    val pin: String?,
    val id: Long
) {
    override fun toString() = "ProfileQr(id=$id, pin=$pin)"

    override fun hashCode() = id.hashCode() * 31 + (pin?.hashCode() ?: 0)
}
