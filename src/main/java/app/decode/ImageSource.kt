package app.decode

import okio.Source

/** The bytes of an image to decode. */
fun interface ImageSource {
    fun source(): Source
}
