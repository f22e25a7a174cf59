package logging

import android.util.Log

/** The chat SDK's log level: its diagnostics below this level are dropped. */
object LogConfig {
    @JvmField
    var level: Int = Log.WARN
}
