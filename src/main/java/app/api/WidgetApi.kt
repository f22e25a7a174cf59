/*
 * Lists an event's shortcuts and fetches one by id over Retrofit.
 */
package app.api

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

/** The event's shortcuts (the timeline's widgets). */
interface WidgetApi {

    @GET("events/{eventId}/shortcuts")
    suspend fun getShortcuts(@Path("eventId") eventId: Long): List<ListShortcut>

    /**
     * Path values bind by name, so the id-before-eventId parameter order doesn't matter.
     */
    @GET("events/{eventId}/shortcuts/{id}")
    suspend fun getShortcut(@Path("id") id: Long, @Path("eventId") eventId: Long): Shortcut
}
