/*
 * Inserts a queue item, starts ImageKeyCoroutine for its QUEUE_ITEM key on the IO dispatcher
 * without waiting for it, and always releases the semaphore.
 */
package app.chat.sync

import app.image.ImageKey
import app.model.QueueItem
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReleaseQueueItemCoroutine(private val queueItem: QueueItem, private val syncRepository: ChatQueue, private val lock: Semaphore) {
    suspend fun run() {
        try {
            syncRepository.queueItemDao.insertItem(queueItem)
            val key = ImageKey("QUEUE_ITEM", queueItem.id)
            val coroutine = ImageKeyCoroutine(
                syncRepository.imageService, key
            )
            GlobalScope.launch(Dispatchers.IO, block = coroutine)
        } finally {
            // Runs even when the insert throws, so a caller waiting on the semaphore is not
            // blocked forever.
            lock.release()
        }
    }
}
