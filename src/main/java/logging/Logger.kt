package logging

/** The app's logger (the same as [AppLogger]). */
typealias Logger = AppLogger
