package app.sizing

import android.util.Size
import coil.size.Scale
import kotlin.math.roundToInt

/** Output sizes of the image decoder. */
object SizeMath {
    /**
     * The size to decode an image of [srcWidth] x [srcHeight] to: the image scaled to [size]
     * (FIT keeps it inside, FILL covers it, the aspect ratio kept; null = the image's own size),
     * then kept within [maxSize]. Packed in one Long: the width in the high 32 bits, the height
     * in the low 32.
     */
    @JvmStatic
    fun dstSize(srcWidth: Int, srcHeight: Int, size: Size?, scale: Scale, maxSize: Any?): Long {
        var width = srcWidth.toDouble()
        var height = srcHeight.toDouble()
        if (size != null && srcWidth > 0 && srcHeight > 0) {
            val widthRatio = size.width / width
            val heightRatio = size.height / height
            val ratio = if (scale == Scale.FILL) maxOf(widthRatio, heightRatio) else minOf(widthRatio, heightRatio)
            width *= ratio
            height *= ratio
        }
        val max = maxSize as? Size
        if (max != null && (width > max.width || height > max.height) && width > 0 && height > 0) {
            val ratio = minOf(max.width / width, max.height / height)
            width *= ratio
            height *= ratio
        }
        val w = width.roundToInt().coerceAtLeast(1)
        val h = height.roundToInt().coerceAtLeast(1)
        return (w.toLong() shl 32) or (h.toLong() and 0xffffffffL)
    }
}
