package app.render

import app.model.Chat

/** A chat as the SDK looks it up (info is the name the SDK facade reads it by). */
class ChatInfo(val chat: Chat) {
    val info: Chat get() = chat
}
