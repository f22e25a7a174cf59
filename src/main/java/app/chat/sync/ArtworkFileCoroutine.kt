/*
 * Resolves an artwork image to a file. If stored metadata points at a readable file, that metadata
 * goes to onFileReady. Otherwise the image is downloaded through imageService, which receives both
 * callbacks. The metadata lookup runs on the caller's dispatcher, and only the callbacks and
 * downloads are switched to Dispatchers.Main.
 */
package app.chat.sync

import app.image.ImageKey
import com.garnoro.close.utils.LogForCrashlyticsException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun artworkFileCoroutine(
    imageService: ImageService,
    artworkKey: ImageKey,
    onFileReady: (Any) -> Unit,
    onFileMissing: (Any) -> Unit,
) {
    val meta = imageService.imageMetaDao.findImageMeta(artworkKey)
    if (meta != null) {
        val file = File(meta.filePath)
        // A file that exists but cannot be read counts as missing, so it takes the download path.
        if (file.exists() && file.canRead())
            withContext(Dispatchers.Main) {
                onFileReady(meta)
            }
        else {
            LogForCrashlyticsException("File has meta data, but can not be found on disk", null)
            imageService.imageMetaDao.insertImageMeta(meta)
            withContext(Dispatchers.Main) {
                imageService.downloadImage(artworkKey, onFileReady, onFileMissing)
            }
        }
    } else
        withContext(Dispatchers.Main) {
            imageService.downloadImage(artworkKey, onFileReady, onFileMissing)
        }
}
