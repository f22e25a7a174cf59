package app.state

/** The status of a running operation under the name the profile actions use. */
typealias OperationStatus = status.TimelineState
