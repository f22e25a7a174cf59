/*
 * Reads passings: the last live passing of one participant, the full replay list of one
 * participant, and the last passings of everyone followed in an event.
 */
package app.api

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PassingApi {
    
    /**
     * This call returns a Response, so a non-2xx answer does not throw; the caller must check
     * isSuccessful, because body() is then null.
     */
    @GET("events/{eventId}/participants/{id}/passings/last")
    suspend fun getLastLivePassing(
        @Path("id") id: Long, @Path("eventId") eventId: Long
    ): Response<LivePassing>
    
    @GET("events/{eventId}/participants/{id}/passings")
    suspend fun getReplayPassings(
        @Path("id") id: Long, @Path("eventId") eventId: Long
    ): List<ReplayPassing>
    
    @GET("events/{eventId}/following/passings/last")
    suspend fun getFollowingLastPassings(
        @Path("eventId") eventId: Long
    ): List<LivePassing>
    
}
