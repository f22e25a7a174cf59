/*
 * Every call below except the two-argument logVerbose goes through write, which formats the
 * message, appends any throwable's stack trace and prints one entry at the call's priority. The
 * methods differ only in priority and in whether they take a message, a throwable or both. Nothing
 * is stored between calls, so they can come in any order.
 */
package logging

import android.util.Log

/**
 * The app's logger: messages go to the platform log under the tag "EventApp". Messages with
 * arguments are formatted with String.format; [instance], [logger], [tree], [shared] and
 * [forest] are names the callers use for this same logger.
 */
object AppLogger {
    private const val TAG = "EventApp"

    /**
     * Each getter returns the object itself, so callers reach the same methods whichever name they
     * use.
     */
    @JvmStatic val instance: AppLogger get() = this
    @JvmStatic val logger: AppLogger get() = this
    @JvmStatic val tree: AppLogger get() = this
    @JvmStatic val shared: AppLogger get() = this
    @JvmStatic val forest: AppLogger get() = this

    /**
     * A null message gives "", and a message with no arguments is kept as it is, so a lone % is
     * not parsed. If the placeholders don't fit the arguments, as with "%d" and "x", String.format
     * throws and the raw message is logged instead.
     */
    private fun format(message: String?, args: Array<out Any?>): String = when {
        message == null -> ""
        args.isEmpty() -> message
        else -> try { String.format(message, *args) } catch (e: java.util.IllegalFormatException) { message }
    }

    private fun write(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        val text = format(message, args)
        // Throwable-only calls pass a null message, which becomes "", so the entry is just the
        // stack trace. When there are both, the text comes first and the trace starts on the next
        // line.
        val full = when {
            throwable == null -> text
            text.isEmpty() -> Log.getStackTraceString(throwable)
            else -> text + "\n" + Log.getStackTraceString(throwable)
        }
        Log.println(priority, TAG, full)
    }

    @JvmStatic fun log(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    @JvmStatic fun log(throwable: Throwable?) = write(Log.DEBUG, throwable, null, emptyArray())
    @JvmStatic fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    @JvmStatic fun d(throwable: Throwable?) = write(Log.DEBUG, throwable, null, emptyArray())
    @JvmStatic fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    @JvmStatic fun logDebug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    @JvmStatic fun logMessage(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
    @JvmStatic fun logVerbose(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
    /**
     * Uses the caller's tag (EventApp when null) and skips formatting; .let { } drops Log.v's Int
     * result.
     */
    @JvmStatic fun logVerbose(tag: String?, message: String?) = Log.v(tag ?: TAG, message ?: "").let { }
    @JvmStatic fun logWarnException(throwable: Throwable?) = write(Log.WARN, throwable, null, emptyArray())
    @JvmStatic fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    @JvmStatic fun error(throwable: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, throwable, message, args)
    @JvmStatic fun logError(throwable: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, throwable, message, args)
    @JvmStatic fun logErrorMessage(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    @JvmStatic fun logErrorException(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun logException(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun recordException(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())

    /** Records a failure (the image-saving code's name for [recordException]). */
    @JvmStatic fun report(throwable: Throwable?) = recordException(throwable)

    /** Logs a failure without a message (the selfie saving logs its exception so). */
    @JvmStatic fun logError(throwable: Throwable?) = logErrorException(throwable)
}
