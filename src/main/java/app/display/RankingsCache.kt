package app.display

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Ranking pages cached under their event and ranking ids.
 */
data class RankingsCache(
    val eventId: Long,
    val rankingId: Long,
    val rankings: RankingPagedCollection,
) {
    // The page held, under the name the rankings screen reads
    val collection: RankingPagedCollection get() = rankings
}
