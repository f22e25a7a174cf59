/*
 * Deletes queue items dated more than a minute ago on the calling dispatcher, then runs
 * ClearCacheCoroutine with the completion callback on the main dispatcher.
 */
package app.chat.sync

import app.profile.startnumber2.DispatchingLambda
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteStaleQueueCoroutine(private val queueRepository: ChatQueue, private val onComplete: DispatchingLambda) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // removes queue items older than one minute
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -1)
        val beforeDate = calendar.time
        queueRepository.queueItemDao.deleteBefore(beforeDate)

        // Runs only after deleteBefore returns, so the cache is cleared once the stale rows are
        // gone.
        withContext(Dispatchers.Main, ClearCacheCoroutine(onComplete, null) as suspend CoroutineScope.() -> Unit)
    }
}
