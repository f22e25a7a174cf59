package app.codeparser

/**
 * Finds a verification code in pasted text: a code written as two three-digit halves (with or
 * without a dash between them), or else the first group of digits anywhere in the text.
 */
object VerificationCodeParser {
    @JvmField val DASHED_NUMBER = Regex("(\\d{3})-(\\d{3})")
    @JvmField val SIX_DIGITS = Regex("(\\d{3})(\\d{3})")
    private val ANY_DIGITS = Regex("(\\d+)")

    /** The two halves when the whole (trimmed) text is a code in [pattern]'s form, else null. */
    @JvmStatic
    fun splitCode(pattern: Regex, text: String): Pair<String, String>? {
        val match = pattern.matchEntire(text.trim()) ?: return null
        return Pair(match.groupValues[1], match.groupValues[2])
    }

    /** The first run of digits in [text], as a match whose group 1 holds the digits. */
    @JvmStatic
    fun findCode(text: String): MatchResult? = ANY_DIGITS.find(text)
}
