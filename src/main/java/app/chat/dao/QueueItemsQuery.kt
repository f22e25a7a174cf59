/*
 * Runs a queue_item query handed to it and maps every result row into a QueueItem, packaged as a
 * Callable. Both values of kind lead to identical code, in call() and in finalize(), so kind
 * changes no behaviour. The read sits between the database's c() and l(), and p() is reached only
 * after every row has been mapped. The cursor is closed in its own inner finally. call() leaves
 * the query open and only finalize() calls h() on it, so one instance can run call() more than
 * once.
 */
package app.chat.dao

import app.converter.DateConverter
import app.types.ItemType
import app.types.QueueItemStatus
import app.model.QueueItem
import com.google.android.gms.internal.measurement.U1_2
import java.util.concurrent.Callable

/**
 * dao is used only for its database field. query must already carry whatever arguments its SQL
 * needs, since call() binds nothing.
 */
class QueueItemsQuery(val dao: QueueItemDao, val query: X2.y_2, val kind: Int): Callable<ArrayList<QueueItem>> {
    override fun call(): ArrayList<QueueItem> {
        // Kind 0 takes the first branch, and any other value, negative included, takes the else
        // branch.
        when (kind) {
            0 -> {
                val database = dao.database
                // c() comes before the cursor is opened, so the read and the p() after the loop
                // fall inside one c()/l() bracket.
                database.c()
                try {
                    val cursor = com.google.common.reflect.d_2.p0(database, query, false)
                    try {
                        // Each of the twelve column names goes through U1_2.b0 once, before the
                        // loop, and the int it returns indexes that column on every row.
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
                        // Capacity comes from the cursor's row count: a query matching no rows
                        // yields an empty list, not null.
                        val arrayList = ArrayList<QueueItem>(cursor.count)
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
                            // A null type column leaves type null. A non-null name that is not an
                            // ItemType constant makes valueOf throw and ends the read.
                            var type = string2?.let { ItemType.valueOf(it) }
                            val queueItem = QueueItem(
                                uuid = string,
                                type = type
                            )
                            // id is taken without an isNull check, unlike every other column.
                            queueItem.id = cursor.getLong(columnIndexOrThrow3)
                            // The executeAt column fills createdDate, and the createdAt column
                            // below fills updatedDate. Both go through DateConverter.toDate, which
                            // receives null when the column is null.
                            val valueOf = if (!cursor.isNull(columnIndexOrThrow4)) {
                                cursor.getLong(columnIndexOrThrow4)
                            }else {
                                null
                            }
                            queueItem.createdDate = DateConverter.toDate(
                                valueOf
                            )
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
                            // The status column must hold an exact QueueItemStatus name. A null
                            // value fails requireNotNull, and any other string fails valueOf.
                            queueItem.status = requireNotNull(string3?.let { QueueItemStatus.valueOf(it) })
                            var valueOf3 = if (!cursor.isNull(columnIndexOrThrow8)) {
                                cursor.getLong(columnIndexOrThrow8)
                            }else {
                                null
                            }
                            // chatId, userId and geofenceId stay null when their columns are null,
                            // rather than defaulting to 0.
                            queueItem.chatId = valueOf3
                            // The message column fills label, and chatMessageUuid fills payload.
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
                        // p() runs only after the loop finishes. For example, with three rows
                        // where the second has a null status, the exception is thrown on row two.
                        // p() is skipped, the cursor closes, l() runs, and no list is returned.
                        database.p()
                        return arrayList
                    }
                    finally {
                        // The cursor closes before the outer finally calls l(), so it is released
                        // while still inside the bracket.
                        cursor.close()
                    }
                } finally {
                    database.l()
                }
            }
            else -> {
                val database = dao.database
                database.c()
                try {
                    val cursor = com.google.common.reflect.d_2.p0(database, query, false)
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
                        // As in kind 0, the list starts at the cursor's row count.
                        val arrayList = ArrayList<QueueItem>(cursor.count)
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
                            queueItem.id = cursor.getLong(columnIndexOrThrow3)
                            val valueOf = if (!cursor.isNull(columnIndexOrThrow4)) {
                                cursor.getLong(columnIndexOrThrow4)
                            }else {
                                null
                            }
                            queueItem.createdDate = DateConverter.toDate(
                                valueOf
                            )
                            var valueOf2 = if (!cursor.isNull(columnIndexOrThrow5)) {
                                cursor.getLong(columnIndexOrThrow5)
                            }else {
                                null
                            }
                            queueItem.updatedDate = DateConverter.toDate(
                                valueOf2
                            )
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
                            // Here too, a missing or unknown status throws, which skips p() below.
                            queueItem.status = requireNotNull(string3?.let { QueueItemStatus.valueOf(it) })
                            var valueOf3 = if (!cursor.isNull(columnIndexOrThrow8)) {
                                cursor.getLong(columnIndexOrThrow8)
                            }else {
                                null
                            }
                            queueItem.chatId = valueOf3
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
                        // p() again follows the whole loop, and the list is returned only after
                        // it.
                        database.p()
                        return arrayList
                    }
                    finally {
                        cursor.close()
                    }
                } finally {
                    database.l()
                }
            }
        }
    }

    /**
     * Releases the query by calling h() in both branches. call() never does this, so until
     * finalize runs, the query stays available for further calls.
     */
    fun finalize() {
        when (kind) {
            0 -> {
                query.h()
            }
            else -> {
                query.h()
            }
        }
    }
}
