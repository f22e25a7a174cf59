package permissions

/** The app's notification settings (whether notifications are on, its channels), under the name the timeline uses. */
typealias NotificationPermission = X1.y_2
