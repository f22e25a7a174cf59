package Fb

/** A queued outgoing message as an entry of the chat list: app.model.PhotoItem. */
typealias QueuedChatMessageItem = app.model.PhotoItem
