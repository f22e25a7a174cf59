package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Follower(
    val id: Long,
    val first_name: String?,
    val last_name: String?,
    val avatar_url: String?,
    val event_name: String?
) {
    /**
     * Null names become empty and the result is trimmed. Both null gives "", and a missing last
     * name leaves no trailing space.
     */
    val fullName: String
        get() = "${first_name.orEmpty()} ${last_name.orEmpty()}".trim()
}
