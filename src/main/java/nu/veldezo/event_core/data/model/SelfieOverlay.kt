package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Adapter is generated; dynamic defaults to false when absent.
 */
@JsonClass(generateAdapter = true)
data class SelfieOverlay(
    val id: Long,
    val name: String,
    val image_url: String,
    val dynamic: Boolean = false,
) {
    // The names the selfie screens read: the overlay's artwork (drawn over the selfie, the
    // "logo" of the processing) and whether it draws the participant's result (a dynamic overlay)
    val imageUrl: String get() = image_url
    val logoUrl: String get() = image_url
    val showParticipantInfo: Boolean get() = dynamic
}
