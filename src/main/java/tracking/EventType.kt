package tracking

/** The chat's analytics events under another name: app.event.EventType. */
typealias EventType = app.event.EventType
