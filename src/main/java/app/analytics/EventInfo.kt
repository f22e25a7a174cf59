package app.analytics

/** The event id and name parameters of an analytics event, under the name the overview uses. */
typealias EventInfo = StandardEvent
