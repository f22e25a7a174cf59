package app.model

/** An invitation to a chat (table invitation). */
data class Invitation(
    @JvmField val id: Long,
    @JvmField val chatId: Long,
    @JvmField val showId: Long,
    @JvmField val invitedByUserId: Long,
    @JvmField val purchasedItemCollectionUuid: String?,
)
