package app.analytics

/** The standard analytics parameters (event id and name plus the given values). */
typealias EventParamsBuilder = StandardEvent
