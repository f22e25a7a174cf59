package app.sync

import app.api.RankingApi
import app.coroutine.ApiResponse
import app.database.DeleteCacheDao
import app.database.EnumConverters
import app.database.ParticipantDao
import app.display.RankingsCache

class RankingRepository(
    private val rankingApi: RankingApi,
    private val rankingsDao: EnumConverters,
    private val rankingsCacheDao: DeleteCacheDao,
    private val rankingFilterDao: EnumConverters,
    private val participantDao: ParticipantDao,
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
}
