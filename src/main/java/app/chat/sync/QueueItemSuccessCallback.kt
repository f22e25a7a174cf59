package app.chat.sync

import app.callback.Continuation
import app.model.QueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore

/**
 * A queued item reached the server: its queue row is removed (off the main thread) and the
 * permit is released so the queue goes on with the next item.
 */
class QueueItemSuccessCallback(
    private val queueItem: QueueItem,
    private val queue: ChatQueue,
    private val semaphore: Semaphore,
) : Continuation {
    override fun resume() {
        GlobalScope.launch(Dispatchers.Default) {
            // markCancelled deletes the item's row by id: the queue keeps no finished items
            queue.queueItemDao.markCancelled(queueItem)
            semaphore.release()
        }
    }
}
