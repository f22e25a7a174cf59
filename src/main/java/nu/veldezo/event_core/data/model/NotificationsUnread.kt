/*
 * Holds a single unread-notification count. @JsonClass lets Moshi find
 * NotificationsUnreadJsonAdapter for this class.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsUnread(
    val count: Int
)
