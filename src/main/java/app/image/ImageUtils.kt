package app.image

import android.graphics.drawable.Drawable
import app.decode.DecodeOptions
import app.image.request.ExtraKey

/** Helpers of the image decoder. */
object ImageUtils {
    /** The value of [key] in the options' extras, or the key's default when it is not set. */
    @JvmStatic
    fun getExtra(options: DecodeOptions, key: ExtraKey<*>): Any? =
        if (options.extras.containsKey(key)) options.extras[key] else key.default

    /** The decoded image as the loader hands it on: the drawable itself. */
    @JvmStatic
    fun asImage(drawable: Drawable): Any = drawable
}
