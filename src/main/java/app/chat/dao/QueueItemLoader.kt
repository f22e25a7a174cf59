package app.chat.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.converter.DateConverter
import app.model.QueueItem
import app.types.ItemType
import app.types.QueueItemStatus
import java.util.concurrent.Callable

/**
 * Callable that maps the rows of [query] on queue_item into QueueItems, as the image viewer's
 * LiveData re-runs it; [kind] 0 and 1 return every row, any other value the first row or null.
 * Columns are read as QueueItemDao.pickUpItems reads them.
 */
class QueueItemLoader(
    val dao: QueueItemDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = dao.database.query(query)
        try {
            val items = ArrayList<QueueItem>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(read(cursor))
                if (kind != 0 && kind != 1) break
            }
            return if (kind == 0 || kind == 1) items else items.firstOrNull()
        } finally {
            cursor.close()
        }
    }

    private fun read(cursor: Cursor): QueueItem {
        fun string(name: String): String? = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun long(name: String): Long? = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        val item = QueueItem(uuid = string("uuid"), type = string("type")?.let { ItemType.valueOf(it) })
        item.id = long("id") ?: 0L
        item.createdDate = DateConverter.toDate(long("executeAt"))
        item.updatedDate = DateConverter.toDate(long("createdAt"))
        item.errorMessage = string("pickUpToken")
        item.status = requireNotNull(string("status")?.let { QueueItemStatus.valueOf(it) })
        item.chatId = long("chatId")
        item.label = string("message")
        item.userId = long("userId")
        item.geofenceId = long("geofenceId")
        item.payload = string("chatMessageUuid")
        return item
    }
}
