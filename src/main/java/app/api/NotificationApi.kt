/*
 * Reads an event's notifications and unread state, and marks notifications read one at a time or
 * all at once. Two getNotificationsPage overloads are told apart only by argument type: a String
 * is used as a full page URL, and a Long as the event id in the path.
 */
package app.api

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface NotificationApi {
    
    @GET
    suspend fun getNotificationsPage(@Url url: String): PagedCollection<Notification>
    
    @GET("events/{eventId}/notifications")
    suspend fun getNotifications(@Path("eventId") eventId: Long): PagedCollection<Notification>
    
    @POST("events/{eventId}/notifications/read-all")
    suspend fun markAllNotificationsRead(@Path("eventId") eventId: Long)
    
    @GET("events/{eventId}/notifications/unread")
    suspend fun getUnreadNotifications(@Path("eventId") eventId: Long): NotificationsUnread
    
    /**
     * Arguments go id first and eventId second, the reverse of their order in the path, so
     * swapping them marks the wrong notification or a wrong event.
     */
    @POST("events/{eventId}/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Long, @Path("eventId") eventId: Long)
    

    /** The first page of the event's notifications, in the form the notifications sync calls. */
    @GET("events/{eventId}/notifications")
    suspend fun getNotificationsPage(@Path("eventId") eventId: Long): PagedCollection<Notification>
}
