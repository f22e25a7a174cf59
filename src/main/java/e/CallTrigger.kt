package e

/** What triggered a chat refresh, under the chat screen's name: fetch.FetchReason. */
typealias CallTrigger = fetch.FetchReason
