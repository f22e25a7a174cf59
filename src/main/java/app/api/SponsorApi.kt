/*
 * Fetches an event's sponsor categories with one suspending Retrofit GET call.
 */
package app.api

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

interface SponsorApi {

    @GET("events/{eventId}/sponsors")
    suspend fun getSponsorCategories(@Path("eventId") eventId: Long): List<SponsorCategory>
}
