/*
 * Loads a ranking page from the given URL, upserts its items into the participant table, and
 * returns the page.
 */
package app.sync

import nu.veldezo.event_core.data.model.RankingPagedCollection

class RankingFetchCoroutine(
    private val repository: RankingRepository,
    private val id: String,
) {

    suspend fun invokeSuspend(): RankingPagedCollection {
        val collection = repository.rankingApi.getRankingPageByUrl(id)
        repository.participantDao.upsertAll(collection.items)
        return collection
    }
}
