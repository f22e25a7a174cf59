/*
 * Fetches the contact details of one event, which is addressed by its id in the path.
 */
package app.api

import nu.veldezo.event_core.data.model.ContactInfo
import retrofit2.http.GET
import retrofit2.http.Path

interface ContactApi {
    
    @GET("events/{eventId}/contact")
    suspend fun getContactInfo(@Path("eventId") eventId: Long): ContactInfo
    
}
