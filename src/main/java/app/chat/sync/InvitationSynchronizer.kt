/*
 * Makes the stored invitations match a new list, matched by id. An incoming invitation whose id is
 * stored is written only when it differs from the stored copy, and an unknown id is inserted.
 * Stored invitations that no incoming id matched are deleted afterward, so an empty list deletes
 * all of them.
 */
package app.chat.sync

import app.chat.dao.InvitationDao
import app.model.Invitation

class InvitationSynchronizer(
  val invitationDao: InvitationDao,
  @Suppress("UNUSED_PARAMETER")
  chatService: ChatRepository,
) {
  fun syncInvitations(newInvitations: List<Invitation>) {
    // If two stored invitations share an id, only the last one survives in the map, and only that
    // one can be matched or deleted.
    val invitations = invitationDao.getAllInvitations().associateBy { it.id }
    val mutableInvitations = invitations as MutableMap<Long, Invitation>
    for (user in newInvitations) {
      val existingInvitation = mutableInvitations[user.id]
      if (existingInvitation != null) {
        mutableInvitations.remove(existingInvitation.id)

        // Uses equals, so an unchanged invitation causes no write.
        if (existingInvitation != user) {
          invitationDao.updateInvitation(user)
        }
      } else {
        invitationDao.insertInvitation(user)
      }
    }
    // Stored invitations that are no longer in the new list are removed.
    if (mutableInvitations.isNotEmpty()) {
      for (user in mutableInvitations.values) {
        invitationDao.deleteInvitation(user)
      }
    }
  }
}
