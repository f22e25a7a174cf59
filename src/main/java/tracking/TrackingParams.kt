package tracking

/** The parameters of a tracked analytics event (app.analytics.StandardEvent), under the name the list screens use. */
typealias TrackingParams = app.analytics.StandardEvent
