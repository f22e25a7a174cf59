/*
 * Writes and reads queue_item rows on the database it is given. Every method that writes opens
 * with b() and puts its work between c() and l(). It calls p() only after that work returns, and
 * l() sits in a finally, so it runs on success and on failure. deleteBefore and pickUpItems take a
 * bound statement from a shared DaoStatement with a() and hand it back with k() in an outer
 * finally. pickUpItems joins a write to a read: it tags rows with a new random token, then selects
 * the rows that carry that token and maps each row to a QueueItem.
 */
package app.chat.dao

import app.converter.DateConverter
import app.types.ItemType
import app.types.QueueItemStatus
import app.model.QueueItem
import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl
import java.util.Date
import java.util.UUID

/**
 * Holds the adapters and statements built on one database. The getter at the bottom returns that
 * same database.
 */
class QueueItemDao(val database: CloseDatabase_Impl) {
    val entityAdapter = EntityAdapter(this, database, 14)
    val itemInsertAdapter = InsertAdapter(database, 2)
    val insertAdapter = InsertAdapter(this, database, 4)
    /**
     * Within this class, pickupTokenStatement is used by pickUpItems and statement by
     * deleteBefore. Both are shared objects, so each call takes its own bound instance with a()
     * and returns it with k().
     */
    val pickupTokenStatement = DaoStatement(database, 2)
    val statement = DaoStatement(database, 3)

    /**
     * If entityAdapter.n throws, p() is skipped, l() still runs, and the exception reaches the
     * caller.
     */
    fun insertItem(item: QueueItem) {
        val db = database
        db.b()
        db.c()
        try {
            // entityAdapter runs the queue_item INSERT (kind 14); itemInsertAdapter is the DELETE by id.
            entityAdapter.n(item)
            db.p()
        } finally {
            db.l()
        }
    }

    // Hands the items a run picked up but never finished (still PROCESSING, due before [date])
    // back to the queue (statement 3), as the queue service does at its start.
    fun deleteBefore(date: Date) {
        val db = database
        db.b()
        // The statement is taken and bound before the try. The outer finally then returns it
        // through k(), even when c() or g() throws.
        val boundStatement = statement.a()
        val timestamp = DateConverter.toTimestamp(date)
        // toTimestamp can return null, so the null case binds index 1 through V instead of z.
        if (timestamp == null) {
            boundStatement.V(1)
        } else {
            boundStatement.z(1, timestamp)
        }
        try {
            db.c()
            try {
                boundStatement.g()
                db.p()
            } finally {
                db.l()
            }
        } finally {
            statement.k(boundStatement)
        }
    }

    // A cancelled item leaves the queue (the status enum has no cancelled state): its row is
    // deleted by id (itemInsertAdapter, kind 2).
    fun markCancelled(item: QueueItem) {
        // Same bracket as insertItem: p() only after n returns, l() always.
        database.b()
        database.c()
        try {
            itemInsertAdapter.n(item)
            database.p()
        } finally {
            database.l()
        }
    }

    // Tags a batch of queue items with a fresh pickup token, then reads the tagged items back.
    fun pickUpItems(): ArrayList<QueueItem> {
        // A random UUID makes the token unique to this call. The SELECT below then matches only
        // the rows this call's write tagged, not rows tagged by an earlier or parallel pickup.
        val pickupToken = UUID.randomUUID().toString()
        val date = Date()
        val db = database
        db.b()
        val sharedStatement = pickupTokenStatement
        val boundStatement = sharedStatement.a()
        // Parameter order: the token at 1, the current time at 2 (V when the converter gives
        // null), and the literal 10 at 3.
        boundStatement.n(1, pickupToken)
        val timestamp = DateConverter.toTimestamp(date)
        if (timestamp == null) {
            boundStatement.V(2)
        } else {
            boundStatement.z(2, timestamp)
        }
        boundStatement.z(3, 10)
        try {
            db.c()
            try {
                boundStatement.g()
                db.p()
            } finally {
                db.l()
            }
        } finally {
            sharedStatement.k(boundStatement)
        }
        // The single placeholder is filled with the same token, and rows come back in ascending id
        // order.
        val query = X2.h_2.a(1, "SELECT * FROM queue_item WHERE pickupToken = ? ORDER BY id")
        query.n(1, pickupToken)
        db.b()
        val cursor = com.google.common.reflect.d_2.p0(db, query, false)
        val arrayList: ArrayList<QueueItem>
        try {
            val columnIndexOrThrow = U1_2.b0(cursor, "uuid")
            val columnIndexOrThrow2 = U1_2.b0(cursor, "type")
            val columnIndexOrThrow3 = U1_2.b0(cursor, "id")
            val columnIndexOrThrow4 = U1_2.b0(cursor, "executeAt")
            val columnIndexOrThrow5 = U1_2.b0(cursor, "createdAt")
            val columnIndexOrThrow6 = U1_2.b0(cursor, "pickUpToken")
            val columnIndexOrThrow7 = U1_2.b0(cursor, "status")
            val columnIndexOrThrow8 = U1_2.b0(cursor, "chatId")
            val columnIndexOrThrow9 = U1_2.b0(cursor, "message")
            val columnIndexOrThrow10 = U1_2.b0(cursor, "userId")
            val columnIndexOrThrow11 = U1_2.b0(cursor, "geofenceId")
            val columnIndexOrThrow12 = U1_2.b0(cursor, "chatMessageUuid")
            // The list is sized to the cursor's row count, so it does not grow while filling.
            arrayList = ArrayList<QueueItem>(cursor.count)
            while (cursor.moveToNext()) {
                var string = if (!cursor.isNull(columnIndexOrThrow)) {
                    cursor.getString(columnIndexOrThrow)
                }else {
                    null
                }
                val string2 = if (!cursor.isNull(columnIndexOrThrow2)) {
                    cursor.getString(columnIndexOrThrow2)
                }
                else {
                    null
                }
                var type = string2?.let { ItemType.valueOf(it) }
                val queueItem = QueueItem(
                    uuid = string,
                    type = type
                )
                // id is read with no null check, unlike every other column.
                queueItem.id = cursor.getLong(columnIndexOrThrow3)
                // The executeAt column fills createdDate.
                val valueOf = if (!cursor.isNull(columnIndexOrThrow4)) {
                    cursor.getLong(columnIndexOrThrow4)
                }else {
                    null
                }
                queueItem.createdDate = DateConverter.toDate(
                    valueOf
                )
                // The createdAt column fills updatedDate.
                var valueOf2 = if (!cursor.isNull(columnIndexOrThrow5)) {
                    cursor.getLong(columnIndexOrThrow5)
                }else {
                    null
                }
                queueItem.updatedDate = DateConverter.toDate(
                    valueOf2
                )
                // The pickUpToken column fills errorMessage.
                queueItem.errorMessage = if (!cursor.isNull(columnIndexOrThrow6)) {
                    cursor.getString(columnIndexOrThrow6)
                }else {
                    null
                }
                var string3 = if (!cursor.isNull(columnIndexOrThrow7)) {
                    cursor.getString(columnIndexOrThrow7)
                }else {
                    null
                }
                // A null status fails requireNotNull, and an unknown name fails valueOf. Both
                // throw IllegalArgumentException, but by then the tagging write has already passed
                // p(), so the rows stay tagged.
                queueItem.status = requireNotNull(string3?.let { QueueItemStatus.valueOf(it) })
                var valueOf3 = if (!cursor.isNull(columnIndexOrThrow8)) {
                    cursor.getLong(columnIndexOrThrow8)
                }else {
                    null
                }
                queueItem.chatId = valueOf3
                // The message column fills label, and below, chatMessageUuid fills payload.
                queueItem.label = if (!cursor.isNull(columnIndexOrThrow9)) {
                    cursor.getString(columnIndexOrThrow9)
                }else {
                    null
                }
                var valueOf4 = if (!cursor.isNull(columnIndexOrThrow10)) {
                    cursor.getLong(columnIndexOrThrow10)
                }else {
                    null
                }
                queueItem.userId = valueOf4
                var valueOf5 = if (!cursor.isNull(columnIndexOrThrow11)) {
                    cursor.getLong(columnIndexOrThrow11)
                }else {
                    null
                }
                queueItem.geofenceId = valueOf5
                queueItem.payload = if (!cursor.isNull(columnIndexOrThrow12)) {
                    cursor.getString(columnIndexOrThrow12)
                }else {
                    null
                }
                arrayList.add(queueItem)
            }
        } finally {
            // The cursor is closed before h() is called on the query, on success and on a mapping
            // failure alike.
            cursor.close()
            query.h()
        }
        return arrayList
    }

    // The database, as the image viewer builds its LiveData on it (invalidationTracker)
    val db: CloseDatabase_Impl get() = database
}
