package events

/**
 * The standard analytics parameters of an event (its id and name), under the name the tracking
 * map's dialogs use: app.analytics.StandardEvent.
 */
typealias EventParams = app.analytics.StandardEvent
