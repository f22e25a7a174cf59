/*
 * Builds an image loader that can decode animated GIFs, choosing the decoder by the platform
 * version.
 */
package imageloading

import android.content.Context
import android.os.Build
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

/**
 * Builds the app's image loader, which also decodes animated GIFs.
 */
class AppImageLoaderFactory(private val context: Context) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                // ImageDecoderDecoder needs the platform ImageDecoder of Android 9 (P) and later,
                // so older devices use GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory()) else add(GifDecoder.Factory())
            }
            .build()
}
