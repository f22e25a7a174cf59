/*
 * Lists an event's followers page by page and removes a follower. getFollowersPage takes a full
 * page URL that replaces the relative path, while getFollowers builds the request from the event
 * id.
 */
package app.api

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface FollowerApi {
    
    @GET
    suspend fun getFollowersPage(@Url url: String): PagedCollection<Follower>
    
    @DELETE("events/{eventId}/followers/{followerId}")
    suspend fun deleteFollower(@Path("eventId") eventId: Long, @Path("followerId") followerId: Long)
    
    @GET("events/{eventId}/followers")
    suspend fun getFollowers(@Path("eventId") eventId: Long): PagedCollection<Follower>
    
}
