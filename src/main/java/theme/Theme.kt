package theme

/** Fixed theme colours that do not follow the selected event. */
object Theme {
    /** The error colour (destructive actions, error states). */
    @JvmStatic
    fun colorError(): Int = 0xFFB00020.toInt()
}
