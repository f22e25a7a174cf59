/*
 * Names the event a participant belongs to, decoded from JSON; equality and hashing use both id
 * and name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantEvent(
    val name: String,
    val id: Long,
) {
    override fun toString(): String = "ParticipantEvent(id=$id, name=$name)"

    override fun hashCode(): Int = id.hashCode() * 31 + name.hashCode()
}
