package model

/** A queued photo as an entry of the image pager: app.model.PhotoItem. */
typealias QueuedChatMessageContent = app.model.PhotoItem
