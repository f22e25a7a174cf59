package app.ui

import app.logging.LogWriter

/**
 * Collects every message in memory, one per line; the buffer is never cleared.
 */
class BufferingLogger : LogWriter {
    val buffer = StringBuffer()

    override fun log(message: String) {
        buffer.append("$message\n")
    }
}
