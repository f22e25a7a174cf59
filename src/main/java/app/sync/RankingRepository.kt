package app.sync

import app.api.RankingApi
import app.coroutine.ApiResponse
import app.config.Config
import dao.ParticipantDao
import dao.RankingFilterDao
import dao.RankingsCacheDao
import dao.RankingsDao
import app.display.RankingsCache

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingsDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao,
) {

    suspend fun fetchRanking(
        raceId: Long,
        filters: Map<String, String>,
    ) = ApiResponse {
        val rankingResponse = rankingApi.getRanking(Config.EVENT, raceId, null, filters)

        // The cached ranking for this event and race is replaced by the new response, while the
        // ranked participants are also saved individually.
        rankingsCacheDao.deleteAndSaveAsync(RankingsCache(Config.EVENT, raceId, rankingResponse))
        participantDao.saveAll(rankingResponse.items)
        rankingResponse
    }

    suspend fun fetchRaceDetails(raceId: Long) = ApiResponse {
        val detailsResponse = rankingApi.getRankings(raceId, Config.EVENT)
        // Results for this race are deleted only after the details arrive, so a failed fetch keeps
        // the earlier rankings.
        rankingsDao.deleteResultsAsync(raceId)
        rankingsDao.saveRankingsAsync(detailsResponse)
        detailsResponse
    }

    // P2: the members of RankingRepository.2.kt (the same class, another version; its constructor's
    // DAO types are the ones above)
    suspend fun refreshRankings() {
        rankingsDao.deleteAll()
        rankingsCacheDao.deleteAll()
    }

    fun observeRankingFilter(rankingId: Long) = rankingFilterDao.observeByRankingId(rankingId)
}
