package notifications

/** The notifications list adapter under the name the notifications screen imports. */
typealias NotificationsAdapter = app.notifications.NotificationAdapter
