package app.decode

import android.content.Context
import android.util.Size
import coil.size.Precision
import coil.size.Scale

/**
 * The options of one decode: the target [size] (null = the image's own size), how to fit it
 * ([scale], [precision]) and the request's extras (see app.image.ImageUtils.getExtra).
 */
class DecodeOptions(
    val context: Context,
    val size: Size? = null,
    val scale: Scale = Scale.FIT,
    val precision: Precision = Precision.EXACT,
    val extras: Map<Any, Any?> = emptyMap(),
)
