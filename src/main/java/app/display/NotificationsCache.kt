/*
 * Keeps one event's list of notifications together with that event's id.
 */
package app.display

import nu.veldezo.event_core.data.model.Notification

data class NotificationsCache(
    val eventId: Long,
    val notifications: List<Notification>
)
