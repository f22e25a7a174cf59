package com.garnoro.close.ui.chat

/** The chat screen's view model (app.chat2.ChatViewModel) under the name the message list's filter imports. */
typealias ChatViewModel = app.chat2.ChatViewModel
