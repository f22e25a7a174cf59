package repository

/** The notifications repository the view models name: app.sync.NotificationRepository. */
typealias NotificationsRepository = app.sync.NotificationRepository
