package ticketowner

import app.model.AppUserEvent
import app.ticket.TicketItemViewOwnerData
import content.ChatUsers
import names.initialsOf

/** Who a ticket of a chat's ticket collection belongs to, among the chat's users. */
object TicketOwnerResolver {

    /**
     * The owner of the ticket whose receiver is [ownerUuid] among [ownerInfo]'s users ([you] when
     * it is the app's own user), or null when none of them is.
     */
    fun resolve(ownerInfo: ChatUsers?, ownerUuid: String?, you: String): TicketItemViewOwnerData? {
        val owner = ownerInfo?.users?.firstOrNull { ownerUuid != null && it.user.id.toString() == ownerUuid } ?: return null
        val name = if (owner.status == AppUserEvent.APP_USER) you else owner.user.nickname.orEmpty()
        return TicketItemViewOwnerData(name, initialsOf(owner.user.nickname), owner.imageMeta)
    }
}
