package app.display

/**
 * Holds the notifications cached for a single event, keyed by eventId.
 */
data class NotificationsCache(
    val eventId: Long,
    val notifications: List<EventNotification>
)
