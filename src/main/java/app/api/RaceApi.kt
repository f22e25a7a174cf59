/*
 * Reads an event's races: a plain list, a list with includes the caller chooses, one race with its
 * route, timelines and register URL, and a race's map markers.
 */
package app.api

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RaceApi {
    
    @GET("events/{eventId}/races")
    suspend fun getRaces(@Path("eventId") eventId: Long): List<Race>
    
    /**
     * The include list is fixed in the path, so getRace always asks for these three extras,
     * whatever the caller needs.
     */
    @GET("events/{eventId}/races/{id}?include=route,timelines,register_url")
    suspend fun getRace(@Path("id") id: Long, @Path("eventId") eventId: Long): Race
    
    /**
     * The include string goes out as given, unlike getRace, whose extras are fixed.
     */
    @GET("events/{eventId}/races")
    suspend fun getRacesWithInclude(
        @Path("eventId") eventId: Long, @Query("include") include: String
    ): List<Race>
    
    @GET("events/{eventId}/races/{id}/markers")
    suspend fun getRaceMarkers(@Path("id") id: Long, @Path("eventId") eventId: Long): List<Poi>
    
}
