package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Only image_url is non-null; the other fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val name: String?,
    val category: String?,
    val image_url: String,
    val url: String?,
) {
    // The name the sponsor lists read the image under
    val imageUrl: String get() = image_url
}
