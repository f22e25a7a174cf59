/*
 * Maps the JSON strings general and featured to the two article kinds.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class ArticleType {
    @Json(name = "general")
    GENERAL,
    @Json(name = "featured")
    FEATURED,
}
