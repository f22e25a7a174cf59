/*
 * Loads cached image metadata for a list of keys in batches of 100 and checks that each cached
 * file is still on disk. Usable images go to successCallback on the main thread, one call per
 * batch. Keys with no usable file are handed one by one to ImageCacheManager.fetchImage, which
 * reports each through successCallback with a one-element list or through failureCallback.
 */
package app.chat.sync

import app.image.ImageKey
import app.model.ImageMeta
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class ImageBatchLoader(val allKeys: ArrayList<ImageKey>,
                       val imageManager: ImageCacheManager,
                       val successCallback: Callback,
                       val failureCallback: Callback,
) {
    suspend fun load() {
        val size = allKeys.size
        // Splits the keys into copied chunks of at most 100: for 250 keys the ranges are 0–100,
        // 100–200 and 200–250, and an empty list gives no batches, so load returns at once.
        val batches: List<List<ImageKey>> = (0 until size step 100).map { start ->
            val end = minOf(start + 100, size)
            allKeys.subList(start, end).toList()
        }

        for (batch in batches) {
            // Step 1: Get all found images
            val foundImages = imageManager.imageMetaDao.findImageMetasAsync(batch)

            // Step 2: Verify that the files on disk exist and collect the keys that are not found
            val verifiedFoundImages = ArrayList<ImageMeta>()
            val notFoundImageKeys = ArrayList<ImageKey>()
            // If the DAO returns two metas with the same key, the later one wins; since the loop
            // walks batch, any meta for a key outside the batch is ignored.
            val foundImageMap = foundImages.associateBy { it.imageKey }
            for (key in batch) {
                val foundImage = foundImageMap[key]
                if (foundImage != null) {
                    val file = File(foundImage.imagePath)
                    if (file.exists() && file.canRead()) {
                        verifiedFoundImages.add(foundImage)
                        continue
                    }
                    LogForCrashlyticsException("File has meta data, but can not be found on disk", null)
                    // The stale meta is removed and the key falls through to notFoundImageKeys, so
                    // it is downloaded like a key that was never cached.
                    imageManager.imageMetaDao.deleteImageMeta(foundImage)
                }
                notFoundImageKeys.add(key)
            }

            // Step 3: callback found images for this batch
            if (verifiedFoundImages.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    successCallback(verifiedFoundImages)
                }
            }

            // Step 4: Download all not found images
            for (key in notFoundImageKeys) {
                // load does not suspend on these fetches, so the next batch may start before their
                // callbacks run.
                imageManager.fetchImage(
                    key,
                    null,
                    { successCallback(listOf(it)) },
                    { failureCallback(it) },
                )
            }
        }
    }
}
