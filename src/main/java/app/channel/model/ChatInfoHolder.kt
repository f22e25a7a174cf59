package app.channel.model

import app.model.Show
import app.render.ChatInfo

/** A looked-up chat with its show, as getCloseChannelInfo hands it on. */
class ChatInfoHolder(val chat: ChatInfo, val show: Show)
