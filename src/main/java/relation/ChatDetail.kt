package relation

/** A chat with the device's state of it: app.relation.ChatDetail. */
typealias ChatDetail = app.relation.ChatDetail
