package app.decode

import java.io.FilterInputStream
import java.io.InputStream

/**
 * The stream the EXIF reader reads; [kind] names the variant. It reports a large available()
 * as the EXIF parser sizes its reads on it and an okio-backed stream may report 0.
 */
class ExifInputStream(input: InputStream, val kind: Int) : FilterInputStream(input) {
    override fun available(): Int = 1 shl 30
}
