package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF attributes of an image stream (the served ExifInterface). */
class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    /** The attribute [name] as an Int, or [defaultValue] when it is missing. */
    fun getIntAttribute(defaultValue: Int, name: String): Int = exif.getAttributeInt(name, defaultValue)
}
