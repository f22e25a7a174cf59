package app.ui

import app.logging.LogWriter

/**
 * Collects every message in memory, one per line; the buffer is never cleared.
 */
class BufferingLogger : LogWriter {
    val buffer = StringBuffer()

    /** The same buffer under the name the SmartAccess callback reads and resets. */
    val apiLogCache: StringBuffer get() = buffer

    override fun log(message: String) {
        buffer.append("$message\n")
    }
}
