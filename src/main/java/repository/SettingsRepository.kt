package repository

/** The app's SettingsRepository (app.sync), under the name these callers use. */
typealias SettingsRepository = app.sync.SettingsRepository
