package app.analytics2

/** A fresh set of chat event parameters under the chat screen's name: EventParams. */
typealias EventParamsBuilder = EventParams
