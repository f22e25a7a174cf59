/*
 * Puts a queue item back to READY with its label cleared and writes it in a transaction. It then
 * releases a permit on the shared semaphore so a waiting worker can continue.
 */
package app.chat.sync

import androidx.room.RoomDatabase
import app.chat.dao.QueueItemDao
import app.model.QueueItem
import app.types.QueueItemStatus
import java.util.Calendar
import java.util.concurrent.Semaphore

class QueueItemRetryCoroutine(
    private val queueItem: QueueItem,
    private val queue: ChatQueue,
    private val semaphore: Semaphore
) {

    suspend fun run() {
        
        // A positive delay moves createdDate to now plus the delay: with 30, the item is dated 30
        // seconds ahead. A zero or negative delay keeps the original date.
        if (queueItem.type.delaySeconds > 0) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.SECOND, queueItem.type.delaySeconds)
            val newDate = cal.time
            queueItem.createdDate = newDate
        }

        queueItem.label = null

        queueItem.status = QueueItemStatus.READY

        val queueItemDao: QueueItemDao = this@QueueItemRetryCoroutine.queue.queueItemDao
        val _db: RoomDatabase = queueItemDao.db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            queueItemDao.updateAdapter.n(queueItem)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }

        // Reached only after the update commits; if the write throws, the permit is not released.
        this@QueueItemRetryCoroutine.semaphore.release()
    }

}
