package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

/**
 * This bitmap with [overlay] drawn over it, stretched to its size (a new bitmap); without an
 * overlay, this bitmap itself.
 */
fun Bitmap.withOverlay(overlay: Bitmap?): Bitmap {
    overlay ?: return this
    val result = copy(Bitmap.Config.ARGB_8888, true)
    Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), null)
    return result
}
