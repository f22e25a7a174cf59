package app.chat.sync

import kotlinx.coroutines.CoroutineScope

/** Reports on the main dispatcher that a downloaded image could not be read or handed on. */
class ImageErrorSender(private val onError: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onError(null)
    }
}

/** Reports on the main dispatcher that an image download could not be started. */
class DownloadErrorSender(private val onError: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onError(null)
    }
}
