package images

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * The app-wide image loader: built once from [factory] on first use and shared with Coil's own
 * singleton. Setting a new factory and clearing [imageLoader] makes the next use build a new one.
 */
object ImageLoaders {
    @JvmStatic
    var factory: ImageLoaderFactory? = null

    @JvmStatic
    var imageLoader: ImageLoader? = null

    @JvmStatic
    fun get(context: Context): ImageLoader {
        imageLoader?.let { return it }
        return synchronized(ImageLoaders::class.java) {
            imageLoader ?: (factory?.newImageLoader() ?: ImageLoader.Builder(context.applicationContext).build()).also {
                imageLoader = it
                Coil.setImageLoader(it)
            }
        }
    }
}
