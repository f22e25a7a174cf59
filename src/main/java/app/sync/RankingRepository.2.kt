package app.sync

import app.api.RankingApi
import app.database.ParticipantDao
import app.database.RankingFilterDao
import app.database.RankingsCacheDao
import app.database.RankingsDao

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingsDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao
) {
    /**
     * Clears rankings and the rankings cache together. The two deletes run in order and are not
     * atomic.
     */
    suspend fun refreshRankings() {
        rankingsDao.deleteAll()
        rankingsCacheDao.deleteAll()
    }
    /**
     * Observes the filter for one ranking, so updates reach the observer as they are stored.
     */
    fun observeRankingFilter(rankingId: Long) = rankingFilterDao.observeByRankingId(rankingId)
}
