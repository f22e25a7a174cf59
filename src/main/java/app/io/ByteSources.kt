package app.io

import okio.BufferedSource
import okio.Source
import okio.buffer

/** okio helpers of the image decoder. */
object ByteSources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
