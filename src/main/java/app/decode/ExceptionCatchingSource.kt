package app.decode

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Wraps a source for BitmapFactory, which swallows read errors: a failed read is kept in
 * [exception] (and ends the stream) so the decoder can rethrow it afterwards. [kind] names the
 * variant.
 */
class ExceptionCatchingSource(delegate: Source, val kind: Int) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: IOException) {
            exception = e
            -1L
        }
    }
}
