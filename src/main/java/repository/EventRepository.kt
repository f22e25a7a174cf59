package repository

/** The app's EventRepository (app.sync), under the name these callers use. */
typealias EventRepository = app.sync.EventRepository
