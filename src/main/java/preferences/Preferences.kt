package preferences

/** The app's stored preferences, under the name the timeline's handlers use. */
typealias Preferences = app.prefs.AppPreferences
