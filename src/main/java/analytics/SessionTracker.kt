package analytics

/** The SportID screens' analytics, under the name the register screen injects it by. */
typealias SessionTracker = app.analytics.Analytics
