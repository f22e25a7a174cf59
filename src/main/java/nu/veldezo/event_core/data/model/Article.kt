package nu.veldezo.event_core.data.model

import moshi.JsonClass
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
)
