package ui

/** The fetch-result handler's name for the fetch reason. */
typealias FetchTrigger = fetch.FetchReason
