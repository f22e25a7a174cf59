package nu.veldezo.event_core.data.model

import moshi.JsonClass

/**
 * Adapter is generated; dynamic defaults to false when absent.
 */
@JsonClass(generateAdapter = true)
data class SelfieOverlay(
    val id: Long,
    val name: String,
    val image_url: String,
    val dynamic: Boolean = false,
)
