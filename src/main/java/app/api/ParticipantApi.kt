/*
 * Retrofit endpoints for an event's participants: fetching, searching, stats and splits, start,
 * stop, pause and resume, updates, following and offline passings. Calls that name one participant
 * take its id first and the event id second, whatever their order in the path. The calls that act
 * on a participant answer a Participant. Their bodies are free-form Map<String, Any> values whose
 * keys are not checked here.
 */
package app.api

import nu.veldezo.event_core.data.model.CompareParticipantsSplitsResponse
import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// No wildcards in the Kotlin signatures, as Retrofit takes no wildcard in a body type (the Map<String, Any> bodies of follow, update, ...)
@JvmSuppressWildcards
interface ParticipantApi {
    
    /**
     * Takes a full page URL, which Retrofit uses in place of a relative path.
     */
    @GET
    suspend fun getParticipantsPage(@Url url: String): PagedCollection<Participant>
    
    @GET("events/{eventId}/participants/{id}")
    suspend fun getParticipant(@Path("id") id: Long, @Path("eventId") eventId: Long): Participant
    
    @GET("events/{eventId}/participants/{id}/stats")
    suspend fun getParticipantStats(
        @Path("id") id: Long, @Path("eventId") eventId: Long
    ): List<MellaRelStatsItem>
    
    /**
     * All compared ids travel as one query value, so the caller must format the list into that
     * string itself.
     */
    @GET("events/{eventId}/participants/compare-splits")
    suspend fun compareSplits(
        @Path("eventId") eventId: Long, @Query("participants") participantsIds: String
    ): CompareParticipantsSplitsResponse
    
    /**
     * Resume, start, stop and pause share this shape: the id, the event id and a map body,
     * answered by the participant.
     */
    @POST("events/{eventId}/participants/{id}/resume")
    suspend fun resumeParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body map: Map<String, Any>
    ): Participant
    
    /**
     * Follow posts under the event's following path, not its participants path, and carries a map
     * body.
     */
    @POST("events/{eventId}/following/{id}/follow")
    suspend fun followParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body map: Map<String, Any>
    ): Participant
    
    /**
     * Unlike follow, unfollow sends no body.
     */
    @POST("events/{eventId}/following/{id}/unfollow")
    suspend fun unfollowParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long
    ): Participant
    
    @GET("events/{eventId}/participants/{id}/splits")
    suspend fun getSplits(@Path("id") id: Long, @Path("eventId") eventId: Long): List<SportSplits>
    
    @POST("events/{eventId}/participants/{id}/stop")
    suspend fun stopParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body map: Map<String, Any>
    ): Participant
    
    @POST("events/{eventId}/participants/{id}/start")
    suspend fun startParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body map: Map<String, Any>
    ): Participant
    
    /**
     * A null raceId drops the race_id parameter from the request, so the search then covers the
     * whole event.
     */
    @GET("events/{eventId}/participants")
    suspend fun searchParticipants(
        @Path("eventId") eventId: Long, @Query("query") search: String, @Query("race_id") raceId: Long?
    ): PagedCollection<Participant>
    
    /**
     * This PATCH sends only the fields put in the map, and the answer is read as the participant.
     */
    @PATCH("events/{eventId}/participants/{id}")
    suspend fun updateParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body json: Map<String, Any>
    ): Participant
    
    @POST("events/{eventId}/participants/{id}/pause")
    suspend fun pauseParticipant(
        @Path("id") id: Long, @Path("eventId") eventId: Long, @Body map: Map<String, Any>
    ): Participant
    
    /**
     * This is the same request as getAllFollowing: both read the follows across all events, with
     * include=event fixed in the path.
     */
    @GET("following?include=event")
    suspend fun getFollowing(): FollowingResponse
    
    /**
     * Includes is sent exactly as given, and an empty string still sends an empty include
     * parameter.
     */
    @GET("events/{eventId}/following")
    suspend fun getEventFollowing(
        @Path("eventId") eventId: Long, @Query("include") includes: String
    ): FollowingResponse
    
    /** The participants the app follows in an event, as a page (the form the repository reads). */
    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long): PagedCollection<Participant>

    /** Sends the passings a participant's device kept offline; answers the updated participant. */
    @POST("events/{eventId}/participants/{id}/offline-passings")
    suspend fun submitOfflinePassings(@Path("id") id: Long, @Path("eventId") eventId: Long): Participant

    /** The participants the app follows in an event; [scope] "event" limits them to that event. */
    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long, @Query("scope") scope: String?): FollowingResponse

    /** The participants the app follows in all events. */
    @GET("following?include=event")
    suspend fun getAllFollowing(): FollowingResponse
}
