// Short name under which the events list reaches the app-wide Coil image loader (served,
// io.coil-kt:coil); hands on to the app's images.ImageLoaders.
package imageloaders

import android.content.Context
import coil.ImageLoader
import images.ImageLoaders

object ImageLoaderFactory {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = ImageLoaders.get(context)
}
