package checks

/**
 * Argument checks of the app start.
 */
object ArgumentChecks {
    /** Returns the value, or fails with the message when it is null or empty. */
    @JvmStatic
    fun notEmpty(value: String?, message: Any): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message.toString())
        return value
    }
}
