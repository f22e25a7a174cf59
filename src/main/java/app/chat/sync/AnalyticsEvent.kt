package app.chat.sync

/** The fetch analytics step's name for the chat's analytics events. */
typealias AnalyticsEvent = app.event.EventType
