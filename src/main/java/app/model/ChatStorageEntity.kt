package app.model

import app.enums.ChatStorageType

/** A named value a chat stores for its show (table chat_storage); id 0 is stored as a new row. */
data class ChatStorageEntity(
    val id: Long,
    val chatId: Long,
    val showId: Long,
    val type: ChatStorageType?,
    val name: String?,
    val value: String?,
)
