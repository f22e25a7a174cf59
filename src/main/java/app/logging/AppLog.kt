package app.logging

/** The app's logger under the name the data layer's sync code uses: logging.AppLogger. */
typealias AppLog = logging.AppLogger
