/*
 * Queries ranking results by API id, ranking id, search text and filters, upserts the returned
 * items as participants, then returns the page.
 */
package app.sync

import nu.veldezo.event_core.data.model.RankingPagedCollection

class RankingPageFetchCoroutine(
    private val repository: RankingRepository,
    private val apiId: Long,
    private val rankingId: Long,
    private val query: String,
    private val filters: Map<String, String>,
) {

    suspend fun invokeSuspend(): RankingPagedCollection {
        val collection = repository.rankingApi.getRankingResults(apiId, rankingId, query, filters)
        repository.participantDao.upsertAll(collection.items)
        return collection
    }
}
