package app.api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RankingApi {

    /** The rankings of a race (overall, per gender, per category...). */
    @GET("events/{eventId}/races/{raceId}/rankings")
    suspend fun getRankings(@Path("raceId") raceId: Long, @Path("eventId") eventId: Long): List<Ranking>

    /** The default ranking of a race; the filters are sent as query parameters as given. */
    @GET("events/{eventId}/races/{raceId}/ranking")
    suspend fun getRanking(
        @Path("eventId") eventId: Long,
        @Path("raceId") raceId: Long,
        @Query("q") query: String?,
        @QueryMap filters: Map<String, String>,
    ): RankingPagedCollection

    /** One ranking's results, searched by name or bib and filtered. */
    @GET("events/{eventId}/rankings/{rankingId}")
    suspend fun getRankingResults(
        @Path("eventId") eventId: Long,
        @Path("rankingId") rankingId: Long,
        @Query("q") query: String,
        @QueryMap filters: Map<String, String>,
    ): RankingPagedCollection

    /** The full URL is a next-page link from an earlier RankingPagedCollection. */
    @GET
    suspend fun getRankingPageByUrl(@Url url: String): RankingPagedCollection
}
