/*
 * Represents one page of ranking participants with its paging details and ranking metadata; items
 * default to empty.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

@JsonClass(generateAdapter = true)
data class RankingPagedCollection(
    val pagination: Pagination?,
    val ranking_meta: RankingMeta,
    val items: List<Participant> = emptyList(),
)
