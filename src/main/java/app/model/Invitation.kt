package app.model

/** An invitation to a chat (table invitation). */
data class Invitation(
    val id: Long,
    val chatId: Long,
    val showId: Long,
    val invitedByUserId: Long,
    val purchasedItemCollectionUuid: String?,
)
