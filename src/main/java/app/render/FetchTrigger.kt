package app.render

/** The message sync's name for the fetch reason. */
typealias FetchTrigger = fetch.FetchReason
