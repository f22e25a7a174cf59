package analytics

/** The standard analytics parameters (the current event's id and name), as a screen view sends them. */
typealias EventData = app.analytics.StandardEvent
