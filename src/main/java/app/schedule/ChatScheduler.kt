package app.schedule

import app.chat.sync.Callback
import app.chat.sync.ImageCacheManager
import app.chat.sync.ImageDownloadCoroutine
import app.image.ImageKey
import app.model.PublicImageEntity
import chat2.ImageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The second step of a remote image fetch: receives the stored public image found for [imageKey]
 * and downloads it when it has a URL; with no entry (or no URL) the fetch fails.
 */
class ChatScheduler(
    val imageKey: ImageKey,
    val imageCacheManager: ImageCacheManager,
    val imageCallback: ImageCallback,
    val failureCallback: Callback,
) : (PublicImageEntity?) -> Unit {

    override fun invoke(publicImage: PublicImageEntity?) {
        if (publicImage != null && !publicImage.url.isNullOrEmpty()) {
            GlobalScope.launch(
                Dispatchers.Default,
                block = ImageDownloadCoroutine(publicImage, imageCallback, failureCallback),
            )
        } else {
            failureCallback(null)
        }
    }
}
