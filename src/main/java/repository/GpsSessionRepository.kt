package repository

/** The app's GpsSessionRepository (app.sync), under the name the GPS tracking service uses. */
typealias GpsSessionRepository = app.sync.GpsSessionRepository
