package analytics

/** The app's analytics, under the name the SportID screens and Koin modules import. */
typealias Analytics = app.analytics.Analytics
