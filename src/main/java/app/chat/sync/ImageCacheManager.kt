/*
 * Looks up, downloads and deletes cached images, each identified by an ImageKey and recorded as an
 * ImageMeta whose imagePath points at a file on disk. requestImage and requestImages start
 * background work in GlobalScope on Dispatchers.Default; the batch form goes through
 * ImageBatchLoader, which calls back into fetchImage for anything not cached. fetchImage picks one
 * of three download routes, depending on whether the key is remote and whether a matching public
 * image with a URL is given. savePublicImages keeps the public image table current and clears the
 * cached copy of any entry that changed.
 */
package app.chat.sync

import android.app.Application
import app.chat.dao.ImageMetaDao
import app.chat.dao.PublicImageDao
import app.adapter.ContactCallback
import chat2.ImageCallback
import app.schedule.ChatScheduler
import app.image.ImageKey
import app.model.PublicImageEntity
import com.garnoro.close.api.facade.ImageApiFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class ImageCacheManager(val application: Application,
                        val imageMetaDao: ImageMetaDao,
                        val publicImageDao: PublicImageDao,
                        val imageApiFacade: ImageApiFacade,
) {
    /**
     * Returns at once; the coroutine is not bound to any lifecycle, so the callbacks can run after
     * the caller is gone.
     */
    fun requestImage(imageKey: ImageKey, successCallBack: Callback, failureCallback: Callback) {
        GlobalScope.launch(
            Dispatchers.Default,
            block = ImageBatchLoaderCoroutine(
                imageKey,
                this,
                successCallBack,
                failureCallback,
            ),
        )
    }

    fun requestImages(
        imageKeys: ArrayList<ImageKey>,
        successCallBack: Callback,
        failureCallback: Callback,
    ) {
        // An empty list starts nothing, so neither callback is ever called for it.
        if (imageKeys.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Default) {
                ImageBatchLoader(
                    imageKeys,
                    this@ImageCacheManager,
                    successCallBack,
                    failureCallback,
                ).load()
            }
        }
    }

    fun deleteImage(imageKey: ImageKey) {
        val imageMeta = imageMetaDao.findImageMeta(imageKey)
        if (imageMeta != null) {
            val imageFile = File(imageMeta.imagePath)
            // The meta row is removed even when the file is already missing, so a later lookup
            // treats this key as uncached.
            if (imageFile.exists()) {
                imageFile.delete()
            }
            imageMetaDao.deleteImageMeta(imageMeta)
        }
    }

    /**
     * The method ensures that the file of the mentioned image exists and is readable,
     * otherwise the image is fetched.
     */
    fun ensureImageFile(imageKey: ImageKey, stableImages: List<PublicImageEntity>?) {
        val imageMeta = imageMetaDao.findImageMeta(imageKey)
        if (imageMeta == null || !File(imageMeta.imagePath).exists() || !File(imageMeta.imagePath).canRead()) {
            // Both callbacks are empty, so the caller gets no signal of success or failure.
            fetchImage(
                imageKey,
                stableImages,
                {},
                {},
            )
        }
    }

    fun fetchImage(
        imageKey: ImageKey,
        stableImages: List<PublicImageEntity>?,
        callback: Callback,
        failureCallback: Callback,
    ) {
        val imageCallback = ImageCallback(this, imageKey, callback, 6)
        val metadata = imageKey.metadata()
        // Keys that are not remote are fetched through imageApiFacade, with imageCallback wrapped
        // in ContactCallback.
        if (!metadata.isRemote) {
            imageApiFacade.getImageData(
                imageKey,
                ContactCallback(imageCallback),
                failureCallback,
            )
        } else {
            // A remote key uses a direct download only when stableImages holds an entry for the
            // same key with a non-empty url. A null list, no match, or a null or empty url falls
            // back to FetchImageCoroutine.
            val stableImage = stableImages?.find { it.imageKey == imageKey }
            if (stableImage != null && !stableImage.url.isNullOrEmpty()) {
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = ImageDownloadCoroutine(
                        stableImage,
                        imageCallback,
                        failureCallback,
                    ),
                )
            } else {
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = FetchImageCoroutine(
                        this,
                        imageKey,
                        ChatScheduler(imageKey, this, imageCallback, failureCallback),
                    ),
                )
            }
        }
    }

    /**
     * For each public image
     * 1. Check if it already exists in the database
     * 2. If it does not exist in the database, insert it into the database
     * 3. If it already exists in the database but differs,
     *    delete the imageMeta and the image file and update it in the database.
     */
    fun savePublicImages(publicImages: List<PublicImageEntity>?) {
        publicImages?.forEach { publicImage ->
            val entity = publicImageDao.findPublicImage(publicImage.imageKey)
            if (entity == null) {
                publicImageDao.insertPublicImage(publicImage)
            } else if (entity != publicImage) {
                // Deleting the cached file and meta makes the next ensureImageFile for this key
                // download the changed image.
                deleteImage(publicImage.imageKey)
                publicImageDao.updatePublicImage(publicImage)
            }
        }
    }

    // The chat view model's form: one image's meta, loaded (and downloaded when missing)
    // through requestImage, to plain function callbacks
    fun getImageMeta(imageKey: ImageKey, successCallBack: (Any?) -> Unit, failureCallback: (Any?) -> Any?) =
        requestImage(imageKey, object : Callback { override fun invoke(p1: Any?): Any? = successCallBack(p1) },
            object : Callback { override fun invoke(p1: Any?): Any? = failureCallback(p1) })
}
