/*
 * Looks up the stored public image for one key, then passes the result to the scheduler through
 * InvokeWithBoundCoroutine on the main dispatcher.
 */
package app.chat.sync

import app.image.ImageKey
import app.schedule.ChatScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchImageCoroutine(private val imageService: ImageService, private val target: ImageKey, private val consumer: ChatScheduler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = imageService.publicImageDao.findPublicImage(target)
        withContext(Dispatchers.Main, InvokeWithBoundCoroutine(consumer, result, null) as suspend CoroutineScope.() -> Unit)
    }
}
