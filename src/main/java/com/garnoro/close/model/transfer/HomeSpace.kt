package com.garnoro.close.model.transfer

import app.model.Chat
import app.model.Show

/** The app user's home space: the chats it has joined and their shows. */
class HomeSpace(
    val chats: List<Chat>,
    val shows: List<Show>,
    val unreadDiscoveryItems: Long
)
