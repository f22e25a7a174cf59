package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/**
 * Generic paged collection
 *
 * @param pagination Information about current pagination
 * @param items List of entities
 */
@JsonClass(generateAdapter = true)
open class PagedCollection<T>(
    val pagination: Pagination?,
    val items: List<T> = emptyList()
)
