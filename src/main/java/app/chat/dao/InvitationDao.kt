/*
 * Reads every invitation row into Invitation objects and writes single invitations through the
 * shared adapters. getAllInvitations looks up each column's index once, then walks the cursor,
 * mapping a null purchasedItemCollectionUuid to null. The three writes each hand one adapter call
 * to write, which wraps it in the same sequence of database calls.
 */
package app.chat.dao

import app.model.Invitation
import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * Data access for invitation rows: the shared insert adapter (kind 4) and the shared update/delete
 * adapter (13 update, 10 delete by id). Each write runs in its own transaction.
 */
class InvitationDao(val database: CloseDatabase_Impl) {
    val insertAdapter = MultiEntityInsertAdapter(database, 4)
    val updateAdapter = EntityDeleteUpdateAdapter(database, 13)
    val deleteAdapter = EntityDeleteUpdateAdapter(database, 10)

    /** Every stored invitation, in the order SQLite yields them. */
    fun getAllInvitations(): List<Invitation> {
        val query = X2.h_2.a(0, "SELECT * FROM invitation")
        // database.b() runs before the cursor is opened, just as it does at the start of write.
        database.b()
        val cursor = com.google.common.reflect.d_2.p0(database, query, false)
        try {
            val idIndex = U1_2.b0(cursor, "id")
            val chatIdIndex = U1_2.b0(cursor, "chatId")
            val showIdIndex = U1_2.b0(cursor, "showId")
            val invitedByUserIdIndex = U1_2.b0(cursor, "invitedByUserId")
            val purchasedItemCollectionUuidIndex = U1_2.b0(cursor, "purchasedItemCollectionUuid")
            // Sized to the cursor's row count; an empty table skips the loop and returns an empty
            // list.
            val list = ArrayList<Invitation>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    Invitation(
                        cursor.getLong(idIndex),
                        cursor.getLong(chatIdIndex),
                        cursor.getLong(showIdIndex),
                        cursor.getLong(invitedByUserIdIndex),
                        if (cursor.isNull(purchasedItemCollectionUuidIndex)) null else cursor.getString(purchasedItemCollectionUuidIndex),
                    )
                )
            }
            return list
        } finally {
            // The cursor is closed before query.h(), and both run even when reading a row throws.
            cursor.close()
            query.h()
        }
    }

    fun insertInvitation(invitation: Invitation) = write { insertAdapter.p(invitation) }

    fun updateInvitation(invitation: Invitation) = write { updateAdapter.n(invitation) }

    fun deleteInvitation(invitation: Invitation) = write { deleteAdapter.n(invitation) }

    /**
     * b runs first; block runs after c, p runs only once block returns without throwing, and l
     * runs in finally, so a throwing adapter skips p and still reaches l.
     */
    private fun write(block: () -> Any?) {
        database.b()
        database.c()
        try {
            block()
            database.p()
        } finally {
            database.l()
        }
    }
}
