package k

/** One enum under several names: app.types.MessageType. */
typealias ChatMessageType = app.types.MessageType
