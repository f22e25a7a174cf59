package app.api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface TimelineApi {

    @GET("events/{eventId}/timeline")
    suspend fun getTimeline(@Path("eventId") eventId: Long): Timeline

    /** The full URL is a next-page link from the timeline's pagination. */
    @GET
    suspend fun getTimelineByUrl(@Url url: String): Timeline
}
