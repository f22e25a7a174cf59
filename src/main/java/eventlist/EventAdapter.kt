package eventlist

/** The events list adapter under the name the click switch names it: app.events.list.EventsAdapter. */
typealias EventAdapter = app.events.list.EventsAdapter
