package app.logging

/** The app's logger under the package some callers import (the same as logging.AppLogger). */
typealias AppLogger = logging.AppLogger
