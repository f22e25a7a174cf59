/*
 * Downloads the bytes at a public image's URL and wraps them with the image key's id and type into
 * ImageData for the callback; failures go to onError on the main dispatcher.
 */
package app.chat.sync

import app.model.PublicImageEntity
import chat2.ImageCallback
import com.garnoro.close.model.transfer.ImageData
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloadCoroutine(private val publicImage: PublicImageEntity, private val callback: ImageCallback, private val onError: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = download()

    suspend fun download() {
        try {
            val inputStream = URL(publicImage.url).openConnection().getInputStream()
            try {
                try {
                    val bytes = inputStream.readBytes()
                    val image = ImageData(
                        publicImage.imageKey.id,
                        publicImage.imageKey.type,
                        // the stored public image has no size label
                        null,
                        bytes
                    )
                    callback(image)
                } catch (e: Exception) {
                    // Reached when reading fails or the callback itself throws; the finally below
                    // still closes the stream.
                    withContext(Dispatchers.Main, ImageErrorSender(onError))
                }
            } finally {
                inputStream.close()
            }
        } catch (e: Exception) {
            // Catches what escapes the inner block, such as failing to open the connection or to
            // close the stream.
            withContext(Dispatchers.Main, DownloadErrorSender(onError))
        }
    }
}
