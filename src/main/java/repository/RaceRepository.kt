package repository

/** The app's RaceRepository (app.sync), under the name these callers use. */
typealias RaceRepository = app.sync.RaceRepository
