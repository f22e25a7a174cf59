package analytics

/** The standard analytics parameters (event id and name plus the given values). */
typealias EventParams = app.analytics.StandardEvent
