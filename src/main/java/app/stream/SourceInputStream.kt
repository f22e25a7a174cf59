package app.stream

import java.io.InputStream
import okio.BufferedSource

/**
 * An InputStream over a buffered okio source; [kind] names the variant (2: the decoder's reads,
 * which leave the source open for the caller to close).
 */
class SourceInputStream(val kind: Int, private val source: BufferedSource) : InputStream() {
    override fun read(): Int = if (source.exhausted()) -1 else source.readByte().toInt() and 0xff

    override fun read(b: ByteArray, off: Int, len: Int): Int = source.read(b, off, len)

    override fun available(): Int = source.buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    override fun close() {
        // The source belongs to the caller.
    }
}
