package e

/** The chat's analytics events under the chat screen's name: app.event.EventType. */
typealias TrackingEvent = app.event.EventType
