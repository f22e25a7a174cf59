package model

/** An entry of the image pager: app.model.ChatItem. */
typealias ChatContent = app.model.ChatItem
