/*
 * Prints each Kermit entry to standard output as one line in the form "Severity: (tag) message",
 * then prints the throwable's stack trace if there is one.
 */
package logging2

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

internal class ConsoleLogger : LogWriter() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val sb = StringBuilder()
        sb.append("${severity.toString()}:")
        sb.append(" ")
        // An empty tag drops the parenthesised part, so Warn with message "retry" prints "Warn:
        // retry".
        if (tag.isNotEmpty()) {
            sb.append("($tag)")
            sb.append(" ")
        }
        sb.append(message)

        println(sb.toString())

        throwable?.printStackTrace()
    }
}
