package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Adapter is generated; only id, name and subtitle are required.
 */
@JsonClass(generateAdapter = true)
data class Shortcut(
    val id: Long,
    val name: String,
    val subtitle: String,
    val description: String?,
    val btn_url: String?,
    val btn_text: String?,
) {
    // The names the shortcut cache writer reads
    val btnUrl: String? get() = btn_url
    val btnText: String? get() = btn_text

    // The names other screens read these fields under
    val title: String get() = name
    val content: String? get() = description
    val url: String? get() = btnUrl
    val buttonText: String? get() = btnText
}
