package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * avatar_url may be null or absent, but is_private is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class ParticipantProfile(
    val avatar_url: String?,
    val is_private: Boolean
) {
    // The names callers read these fields under.
    val avatarUrl: String? get() = avatar_url
    val isPrivate: Boolean get() = is_private

    // The names other screens read these fields under
    val imageUrl: String? get() = avatarUrl
}
