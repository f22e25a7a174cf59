package app.chat.sync

import app.chat.dao.ChatStorageDao

/** Holds the chat storage table (the values a chat's flow stored per user) for the template engine. */
class ChatStorageHolder(val chatStorageDao: ChatStorageDao)

/** The template service's and app services' name for it. */
typealias ChatStatusStore = ChatStorageHolder
