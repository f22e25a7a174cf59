/*
 * Retrofit endpoints for events: listing, searching, filtering, details, explore and featured
 * content, and adding or removing favourites. List calls answer a PagedCollection, and
 * getEventsPage takes a full page URL through @Url, which replaces the relative path, so a caller
 * can request any page by its URL. None of these calls returns a Response, so each suspend call
 * throws an HttpException on a non-2xx answer.
 */
package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface EventApi {
    
    @GET
    suspend fun getEventsPage(@Url url: String): PagedCollection<Event>
    
    @GET("events/{id}")
    suspend fun getEvent(@Path("id") id: Long): Event
    
    /**
     * The include list is fixed in the path and sent as a query string next to the id, so this
     * answer asks for more fields than getEvent does.
     */
    @GET("events/{id}?include=application,register_url,website,active_runner_count")
    suspend fun getEventDetails(@Path("id") id: Long): Event
    
    @GET("events")
    suspend fun getEvents(): PagedCollection<Event>
    
    @GET("events/{id}/featured")
    suspend fun getFeaturedUpdates(@Path("id") id: Long): List<ListUpdate.Featured>
    
    @GET("events/search")
    suspend fun searchEvents(@Query("q") search: String): PagedCollection<Event>
    
    @GET("events/{id}/explore")
    suspend fun getEventExplore(@Path("id") id: Long): ExploreHeaderComponent
    
    /**
     * This is a POST with no body, where the id in the path alone selects the event, and the
     * answer is read as an Event.
     */
    @POST("events/favorites/{id}/add")
    suspend fun addFavoriteEvent(@Path("id") id: Long): Event
    
    @GET("events/favorites")
    suspend fun getFavoriteEvents(): PagedCollection<Event>
    
    @GET("events/overview")
    suspend fun getEventsOverview(): EventsOverview
    
    @GET("events")
    suspend fun getEventsLimited(@Query("itemsPerPage") itemsPerPage: Int): PagedCollection<Event>
    
    /**
     * A null filter leaves the filters parameter out of the request, so the call then only limits
     * the page size.
     */
    @GET("events")
    suspend fun getFilteredEvents(
        @Query("filters") filter: String?, @Query("itemsPerPage") itemsPerPage: Int
    ): PagedCollection<Event>
    
    @POST("events/favorites/{id}/remove")
    suspend fun removeFavoriteEvent(@Path("id") id: Long): Event
    
    /** The events that match [filters] (a JSON filter; left out of the request when null). */
    @GET("events")
    suspend fun getEvents(@Query("filters") filters: String?): PagedCollection<Event>
}
