package repository

/** The app's ProfileRepository (app.sync), under the name these callers use. */
typealias ProfileRepository = app.sync.ProfileRepository
