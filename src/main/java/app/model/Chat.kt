package app.model

/**
 * Value model for a chat. Equality includes the member and invite lists, so list order matters.
 */
class Chat(
    @JvmField val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: List<Long>,
    val invitedUserIds: List<Long>,
    val invitedPhoneNumbers: List<String>,
    val publicId: String,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Chat) return false

        if (this.id != other.id) return false
        if (this.showId != other.showId) return false
        if (this.adminUserId != other.adminUserId) return false
        if (this.unreadMessages != other.unreadMessages) return false
        // List equality is element-wise and ordered, so the same ids in a different order are not
        // equal.
        if (this.userIds != other.userIds) return false
        if (this.invitedUserIds != other.invitedUserIds) return false
        if (this.invitedPhoneNumbers != other.invitedPhoneNumbers) return false
        if (this.publicId != other.publicId) return false

        return true
    }


    /**
     * Combines in the same order as equals, using the list hashes, which are also order-sensitive.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = (result * 31 + showId.hashCode())
        result = (result * 31 + adminUserId.hashCode())
        result = (result * 31 + unreadMessages.hashCode())
        result = (result * 31 + (userIds.hashCode()))
        result = (result * 31 + (invitedUserIds.hashCode()))
        result = (result * 31 + (invitedPhoneNumbers.hashCode()))
        result = (result * 31 + (publicId.hashCode()))
        return result
    }

    override fun toString(): String {
        // Shows only some fields; the invite lists and publicId are omitted from the output.
        return "Chat(id=$id, showId=$showId, adminUserId=$adminUserId, unreadMessages=$unreadMessages, userIds=$userIds)"
    }


    /** The names the chat screen reads: the chat's public id (the segment a chat link carries) and its member ids. */
    val hash: String get() = publicId
    val memberIds: List<Long> get() = userIds
    /** The phone numbers invited to the chat, under the name the chat view model reads. */
    val invitedContacts: List<String> get() = invitedPhoneNumbers

    // The chat's message sources as the chat view model's updater reads them: the chat itself
    // is its one source; it has no secondary sources or source settings
    val sources: List<Long> get() = listOf(id)
    val secondarySources: List<Long> get() = emptyList()
    val sourceSettings: String? get() = null
}
