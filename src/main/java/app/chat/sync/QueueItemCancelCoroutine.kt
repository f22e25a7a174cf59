/*
 * Marks one queue item as cancelled in the DAO and then releases a permit on the shared semaphore.
 * Because it implements the suspend function type, an instance can be passed directly as a
 * coroutine block.
 */
package app.chat.sync

import app.model.QueueItem
import com.garnoro.close.utils.LogForCrashlyticsException
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope

class QueueItemCancelCoroutine(
    private val queueItem: QueueItem,
    private val queue: ChatQueue,
    private val semaphore: Semaphore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        LogForCrashlyticsException("Cancel, mark as CANCELLED queue item ${queueItem.id}")

        this@QueueItemCancelCoroutine.queue.queueItemDao.markCancelled(queueItem)
        // The permit is released after the database write, so a waiter sees the cancelled state.
        // If markCancelled throws, the permit is never released.
        this@QueueItemCancelCoroutine.semaphore.release()
    }

}
