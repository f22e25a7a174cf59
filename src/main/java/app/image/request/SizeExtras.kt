package app.image.request

import android.util.Size

/** The size options a request may set in its extras. */
object SizeExtras {
    /** The largest bitmap a decode may give. */
    @JvmField
    val maxBitmapSize = ExtraKey(Size(4096, 4096))
}
