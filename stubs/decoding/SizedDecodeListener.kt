// Stand-in for the image loader's header listener used by app/shared/ParamsHolder.decodeAnimated:
// scales the decoded image down to fit the requested size, keeping its aspect ratio.
package decoding

import android.graphics.ImageDecoder
import imageoptions.DecodeOptions

class SizedDecodeListener(
    private val width: Int,
    private val height: Int,
    private val options: DecodeOptions,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val sourceWidth = info.size.width
        val sourceHeight = info.size.height
        if (width <= 0 || height <= 0 || sourceWidth <= 0 || sourceHeight <= 0) return
        val scale = minOf(width.toFloat() / sourceWidth, height.toFloat() / sourceHeight)
        if (scale < 1f) {
            decoder.setTargetSize(
                maxOf(1, (sourceWidth * scale).toInt()),
                maxOf(1, (sourceHeight * scale).toInt())
            )
        }
    }
}
