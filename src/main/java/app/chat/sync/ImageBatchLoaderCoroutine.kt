package app.chat.sync

import app.image.ImageKey
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One image request: a stored image whose file is readable is handed to the success callback on
 * the main thread; otherwise (stale meta removed first) the image is fetched.
 */
class ImageBatchLoaderCoroutine(
    private val imageKey: ImageKey,
    private val imageManager: ImageCacheManager,
    private val successCallback: Callback,
    private val failureCallback: Callback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageMeta = imageManager.imageMetaDao.findImageMeta(imageKey)
        if (imageMeta != null) {
            val file = File(imageMeta.imagePath)
            if (file.exists() && file.canRead()) {
                withContext(Dispatchers.Main) {
                    successCallback(imageMeta)
                }
                return
            }
            LogForCrashlyticsException("File has meta data, but can not be found on disk", null)
            imageManager.imageMetaDao.deleteImageMeta(imageMeta)
        }
        imageManager.fetchImage(imageKey, null, successCallback, failureCallback)
    }
}
