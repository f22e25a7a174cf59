package logging

/** The app's logger under the name the share and image-saving code use: [AppLogger]. */
typealias AppLog = AppLogger
