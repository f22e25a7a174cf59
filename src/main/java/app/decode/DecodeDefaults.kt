package app.decode

import android.graphics.Paint

/** Shared objects of the bitmap decoder. */
object DecodeDefaults {
    /** The paint that draws a transformed bitmap, with bitmap filtering. */
    @JvmField
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
