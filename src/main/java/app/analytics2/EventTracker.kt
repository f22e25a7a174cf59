package app.analytics2

/** The chat's event tracker under the chat screen's name: AnalyticsTracker. */
typealias EventTracker = AnalyticsTracker
