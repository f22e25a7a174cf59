package app.chat.sync

/** The fetch analytics step's name for the fetch reason. */
typealias FetchTrigger = fetch.FetchReason
