package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * type, published_from, featured and sponsored have no defaults, so all of them must be present
 * when an Article is deserialized.
 */
@JsonClass(generateAdapter = true)
data class Article(
    val id: Long,
    val type: ArticleType,
    val image_url: String?,
    val title: String,
    val subtitle: String,
    val contents: String,
    val btn_text: String?,
    val btn_url: String?,
    val published_from: ZonedDateTime,
    val featured: Boolean,
    val sponsored: Boolean
) {
    // The names the article table writer reads (stored, so its null checks smart-cast)
    val imageUrl: String? = image_url
    val btnText: String? = btn_text
    val btnUrl: String? = btn_url
    val publishedFrom: ZonedDateTime = published_from

    // The names other screens read these fields under
    val content: String get() = contents
    val summary: String get() = subtitle
    val buttonText: String? get() = btnText
    val buttonUrl: String? get() = btnUrl
    val publishedAt: java.time.ZonedDateTime get() = publishedFrom
}
