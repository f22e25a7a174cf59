package app.sync

import app.api.RankingApi
import app.coroutine.ApiResponse
import app.config.Config
import dao.ParticipantDao
import dao.RankingFilterDao
import dao.RankingsCacheDao
import dao.RankingsDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.display.RankingsCache
import network.Resource
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection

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

    // The members of RankingRepository.2.kt (the same class, another version; its constructor's
    // DAO types are the ones above)
    suspend fun refreshRankings() {
        rankingsDao.deleteAll()
        rankingsCacheDao.deleteAll()
    }

    fun observeRankingFilter(rankingId: Long) = rankingFilterDao.observeByRankingId(rankingId)

    // What the rankings screens read
    /** The cached page of ranking [rankingId] of the current event. */
    fun observeRanking(rankingId: Long?): LiveData<RankingsCache?> = rankingsCacheDao.observe(Config.EVENT, rankingId ?: -1L)

    /** The parameters of the filters set on ranking [rankingId], as the query of its pages. */
    fun observeRankingFilters(rankingId: Long?): LiveData<Map<String, String>> =
        rankingFilterDao.observeByRankingId(rankingId ?: -1L).map { filter ->
            filter?.parameters.orEmpty().entries
                .mapNotNull { (key, value) -> value?.let { key to it.toString() } }
                .toMap()
        }

    /** Loads the rankings of race [raceId] and stores them in place of the ones held. */
    suspend fun loadRankings(raceId: Long): Resource<List<Ranking>> = fetchRaceDetails(raceId)

    suspend fun getCachedRankings(raceId: Long): List<Ranking> = rankingsDao.getByRace(raceId)

    /** Loads a page of ranking [rankingId] with the filters [query], caches it and stores its participants. */
    suspend fun fetchRankingPage(raceId: Long, rankingId: Long, query: Map<String, String>): Resource<RankingPagedCollection> =
        ApiResponse {
            rankingApi.getRankingResults(Config.EVENT, rankingId, "", query).also {
                rankingsCacheDao.deleteAndSaveAsync(RankingsCache(Config.EVENT, rankingId, it))
                participantDao.saveAll(it.items)
            }
        }

    suspend fun getCachedRankingPage(rankingId: Long): RankingsCache? = rankingsCacheDao.get(Config.EVENT, rankingId)

    suspend fun getRankingFilter(rankingId: Long): RankingFilter? = rankingFilterDao.get(rankingId, Config.EVENT)

    /** A page of ranking [rankingId] searched by [query] with [parameters]; not cached. */
    suspend fun getRankingPageById(raceId: Long, rankingId: Long, query: String?, parameters: Map<String, String>): Resource<RankingPagedCollection> =
        ApiResponse { rankingApi.getRankingResults(Config.EVENT, rankingId, query ?: "", parameters) }
}
