package app.bitmap

import android.graphics.Bitmap
import android.os.Build

/** Bitmap config checks of the image decoder. */
object BitmapConfigs {
    /** True for the hardware config (API 26+), which can't be drawn into or transformed. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
