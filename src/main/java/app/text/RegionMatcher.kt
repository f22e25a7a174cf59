package app.text

/** String helpers: comparing, repeating, replacing and parsing text. */
object RegionMatcher {
    /** The characters of [chars] from [startIndex] up to (not including) [endIndex]. */
    @JvmStatic
    fun charsToString(chars: CharArray, startIndex: Int, endIndex: Int): String =
        chars.concatToString(startIndex, endIndex)

    /** True when both are null or equal ignoring case. */
    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

    /** [text] as a decimal Long; NumberFormatException when it is not one. */
    @JvmStatic
    fun parseLong(text: String): Long = text.trim().toLong()

    /** [text] repeated [count] times. */
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)

    /** [text] with every [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /** [text] as an Int, or null when it is not a decimal integer. */
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
