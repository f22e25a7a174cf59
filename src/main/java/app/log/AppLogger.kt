package app.log

/** The app's logger under the package the tracking map's view model imports. */
typealias AppLogger = logging.AppLogger
