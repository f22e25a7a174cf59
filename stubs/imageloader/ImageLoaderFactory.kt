// Short name under which the timeline and the selfie overlays reach the app-wide Coil image loader
// (served, io.coil-kt:coil): get / imageLoader both hand on to the app's images.ImageLoaders, as
// imageloaders.ImageLoaderFactory (the events list's name for it) does.
package imageloader

import android.content.Context
import coil.ImageLoader
import images.ImageLoaders

object ImageLoaderFactory {
    @JvmStatic
    fun get(context: Context): ImageLoader = ImageLoaders.get(context)

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = ImageLoaders.get(context)
}
