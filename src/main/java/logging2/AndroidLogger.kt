/*
 * Sends Kermit log entries to android.util.Log, choosing the call that matches each severity and
 * passing the throwable when there is one. If a Log call throws, the same entry is written by a
 * ConsoleLogger to standard output instead.
 */
package logging2

import android.util.Log
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

internal class AndroidLogger(config: LoggerConfig) : LogWriter() {

    private val fallbackLogger = ConsoleLogger()

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        try {
            if (throwable == null) {
                when (severity) {
                    Severity.Verbose -> Log.v(tag, message)
                    Severity.Debug -> Log.d(tag, message)
                    Severity.Info -> Log.i(tag, message)
                    Severity.Warn -> Log.w(tag, message)
                    Severity.Error -> Log.e(tag, message)
                    Severity.Assert -> Log.wtf(tag, message)
                }
            } else {
                // With a throwable, the three-argument overloads are used, so the stack trace is
                // appended to the Logcat entry.
                when (severity) {
                    Severity.Verbose -> Log.v(tag, message, throwable)
                    Severity.Debug -> Log.d(tag, message, throwable)
                    Severity.Info -> Log.i(tag, message, throwable)
                    Severity.Warn -> Log.w(tag, message, throwable)
                    Severity.Error -> Log.e(tag, message, throwable)
                    Severity.Assert -> Log.wtf(tag, message, throwable)
                }

            }
        } catch (e: Exception) {
            // Any Exception from a Log call ends up here, and the same severity, message, tag and
            // throwable go to the console writer, so the caller never sees the failure.
            fallbackLogger.log(severity, message, tag, throwable)
        }
    }
}
