package app.chat.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the count query on the caller's context and delivers the result on the main thread.
 */
suspend fun queueCountCoroutine(
    chatQueue: ChatQueue,
    callback: (Int) -> Unit
) {
    // Queue items that are still being prepared, ready or in progress
    val count = chatQueue.queueItemDao.getBacklogCount()
    withContext(Dispatchers.Main) {
        callback(count)
    }
}
