package app.image.request

import android.graphics.Bitmap
import android.graphics.ColorSpace

/** The bitmap options a request may set in its extras. */
object BitmapExtras {
    @JvmField
    val bitmapConfig = ExtraKey<Bitmap.Config?>(Bitmap.Config.ARGB_8888)

    @JvmField
    val colorSpace = ExtraKey<ColorSpace?>(null)

    @JvmField
    val premultipliedAlpha = ExtraKey(true)

    @JvmField
    val allowRgb565 = ExtraKey(false)
}
