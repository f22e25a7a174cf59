package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.QueueItem. */
typealias QueueItem = app.model.QueueItem
