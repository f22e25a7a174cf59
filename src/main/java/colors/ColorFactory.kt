package colors

/**
 * Colours as the tracking map's wind arrows use them: an ARGB value (e.g. 0xFF36B37E) held as a
 * Long, and its Int form for drawables.
 */
object ColorFactory {
    /** The colour of the given ARGB value. */
    @JvmStatic
    fun color(argb: Long): Long = argb and 0xFFFFFFFFL

    /** The colour as an Android ARGB int. */
    @JvmStatic
    fun toArgb(color: Long): Int = color.toInt()
}
