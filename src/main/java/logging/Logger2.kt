package logging

import android.util.Log
import logger.AppLogger
import com.bugsnag.android.Bugsnag
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Mode 1 forwards every call to all registered loggers; any other mode formats the
 * message and handles it in [report].
 */
class Logger2(val mode: Int) {
  /**
   * Per-thread tag read by report, which removes it on each call so it applies to one report only.
   */
  val tagHolder = ThreadLocal<String>()

  /**
   * Log a debug exception.
   */
  fun logDebugException(exception: Exception?) {
    when(mode) {
        1 -> {
            // Mode 1 fans out to every logger in AppLogger.loggers, in list order, and does no
            // formatting itself.
            AppLogger.loggers.forEach { it.logDebugException(exception) }
        }
        else -> {
            this.report(Log.DEBUG, exception, null)
        }
    }
  }

  /**
   * Log an elevation failure message.
   */
  fun logElevationFailure(throwable: Exception?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logElevationFailure(throwable, *arguments) }
        }
        else -> {
            // Uses a fixed message; with arguments it is still passed to String.format, so a stray
            // percent sign would matter.
            this.report(Log.DEBUG, throwable, "Failed to fetch elevation data", *arguments)
        }
    }
  }

  /**
   * Log a debug message.
   */
  fun logDebug(message: String?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logDebug(message, *arguments) }
        }
        else -> {
            this.report(Log.DEBUG, null, message, *arguments)
        }
    }
  }

  /**
   * Log an error exception.
   */
  fun logErrorException(exception: Exception?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logErrorException(exception) }
        }
        else -> {
            this.report(Log.ERROR, exception, null)
        }
    }
  }

  /**
   * Log an error with exception.
   */
  fun logError(exception: Exception?, message: String?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logError(exception, message, *arguments) }
        }
        else -> {
            this.report(Log.ERROR, exception, message, *arguments)
        }
    }
  }

  /**
   * Log an error message.
   */
  fun logErrorMessage(message: String?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logErrorMessage(message, *arguments) }
        }
        else -> {
            this.report(Log.ERROR, null, message, *arguments)
        }
    }
  }

  /**
   * The main reporting method that handles the actual logging logic.
   *
   * @param level The log level (Log.DEBUG, Log.ERROR, etc.)
   * @param throwable The exception to log (can be null)
   * @param message The message to log (can be null)
   * @param arguments Arguments to format the message string
   */
  fun report(level: Int, throwable: Exception?, message: String?, vararg arguments: Any?) {
    // Clear the current thread's custom tag
    var tag: String? = tagHolder.get()
    // The tag is read and cleared but not otherwise used in the output.
    if (tag != null) {
      tagHolder.remove()
    }

    // Determine what text to log
    var logText: String
    // A null or empty message with no exception logs nothing; an empty message with an exception
    // logs only the stack trace.
    if (!message.isNullOrEmpty()) {
      // Format the message if there are arguments
      logText = message
      // Formatting runs only when arguments are given, so a message containing percent signs is
      // safe to pass without arguments.
      if (arguments.isNotEmpty()) {
        logText = String.format(logText, *arguments)
      }

      // Add exception stack trace if provided
      if (throwable != null) {
        // The stack trace is appended after a newline, so the text reads message, then trace.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        throwable.printStackTrace(pw)
        pw.flush()
        logText += "\n" + sw.toString()
      }
    } else if (throwable != null) {
      // Just use exception stack trace if no message provided
      val sw = StringWriter(256)
      val pw = PrintWriter(sw, false)
      throwable.printStackTrace(pw)
      pw.flush()
      logText = sw.toString()
    } else {
      // Nothing to log
      return
    }

    // Only mode 0 reports; any mode other than 0 or 1 reaching this point throws AssertionError,
    // after the text has been built.
    when(mode) {
        0 -> {
            // Only priorities above DEBUG are reported
            if (level != Log.VERBOSE && level != Log.DEBUG) {
                // Applies only to WARN, ERROR and other levels above DEBUG.
                if (throwable is HttpException) {
                    val code = throwable.code()

                    // These status codes are not reported
                    if (code == 401 ||  // Unauthorized
                        code == 403 ||  // Forbidden
                        code == 409 ||  // Conflict
                        code == 422 // Unprocessable Entity
                    ) {
                        // These client-side statuses are dropped entirely, so they never reach
                        // Bugsnag.
                        return
                    }

                    // Wrap the exception with the HTTP details
                    val message = "HTTP " + code + " " + throwable.message() + " - URL: " + throwable.response()
                        ?.raw()?.request?.url
                    // Wraps the HTTP exception so Bugsnag groups by the text, e.g. "HTTP 500
                    // Server Error - URL: ..."; the URL is null when there is no response.
                    Bugsnag.getClient().notify(Exception(message, throwable), null)
                } else if (throwable is CancellationException || throwable is UnknownHostException) {
                    // Not reported to Bugsnag
                } else {
                    // Send the exception to Bugsnag
                    Bugsnag.getClient()
                        .notify(if (throwable != null) throwable else Exception(logText), null)
                }
            }
        }
        else -> throw AssertionError()
    }
  }

  /**
   * Log a verbose message.
   */
  fun logVerbose(message: String?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logVerbose(message, *arguments) }
        }
        else -> {
            // Verbose messages are formatted but never sent to Bugsnag in mode 0.
            this.report(Log.VERBOSE, null, message, *arguments)
        }
    }
  }

  /**
   * Log a warning exception.
   */
  fun logWarnException(exception: IllegalStateException?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logWarnException(exception) }
        }
        else -> {
            // Passed at WARN, so in mode 0 this is reported unless it is a filtered HTTP or
            // cancellation error.
            this.report(Log.WARN, exception, null)
        }
    }
  }

  /**
   * Log a warning message.
   */
  fun logWarn(message: String?, vararg arguments: Any?) {
    when(mode) {
        1 -> {
            AppLogger.loggers.forEach { it.logWarn(message, *arguments) }
        }
        else -> {
            this.report(Log.WARN, null, message, *arguments)
        }
    }
  }

  companion object {
    /** Logs a debug message to every registered logger (the fan-out of mode 1). */
    @JvmStatic
    fun d(message: String?, vararg arguments: Any?) = Logger2(1).logDebug(message, *arguments)

    /** Logs an error message to every registered logger (the fan-out of mode 1). */
    @JvmStatic
    fun e(message: String?, vararg arguments: Any?) = Logger2(1).logErrorMessage(message, *arguments)
  }
}
