package analytics

/** The analytics tracker under the name the SportID register screens inject it by. */
typealias EventTracker = app.analytics.Analytics
