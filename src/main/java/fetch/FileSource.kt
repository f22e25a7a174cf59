/*
 * Image source over an optional buffered source. Both methods lock on the instance, so once close
 * has run, any source() call fails with IllegalStateException.
 */
package fetch

import meta.ListUtils
import okio.BufferedSource
import util.ImageRequests

class FileSource(
    private val bufferedSource: BufferedSource?,
    override val metadata: ListUtils?,
) : ImageSource() {

    private var closed = false

    @Synchronized
    override fun source() = when (closed) {
        // A null source throws NullPointerException even before close.
        false -> bufferedSource ?: throw NullPointerException()
        true -> error("closed")
    }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.let(ImageRequests::closeQuietly)
    }

}
