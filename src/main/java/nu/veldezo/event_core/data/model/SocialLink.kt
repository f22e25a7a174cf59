package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Adapter is generated; icon may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class SocialLink(
    val icon: Icon?,
    val name: String,
    val url: String,
) {
    // The names other screens read these fields under
    val label: String get() = name
}
