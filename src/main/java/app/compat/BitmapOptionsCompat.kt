package app.compat

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Build

/** BitmapFactory.Options setters that exist only on newer API levels. */
object BitmapOptionsCompat {
    @JvmStatic
    fun setPreferredColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.inPreferredColorSpace = colorSpace
        }
    }
}
