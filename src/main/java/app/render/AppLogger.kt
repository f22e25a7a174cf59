package app.render

/** The app's logger under the package the route drawing imports. */
typealias AppLogger = logging.AppLogger
