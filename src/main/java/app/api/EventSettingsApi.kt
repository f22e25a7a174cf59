package app.api

import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

/** The notification and profile settings of the (anonymous) user for one event. */
interface EventSettingsApi {

    @PUT("events/{eventId}/settings")
    suspend fun replaceEventSettings(@Body settings: EventSettings, @Path("eventId") eventId: Long): EventSettings

    /** Sends only the given settings, by their names; the answer is the event's settings. */
    @PATCH("events/{eventId}/settings")
    suspend fun patchEventSettings(@Body settings: Map<String, @JvmSuppressWildcards Any?>, @Path("eventId") eventId: Long): EventSettings
}
