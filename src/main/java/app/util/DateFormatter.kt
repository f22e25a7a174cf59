package app.util

/** The app's date and duration formatter, under the name this package's callers use. */
typealias DateFormatter = util.DateFormatter
