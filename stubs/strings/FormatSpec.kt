/*
 * The string concatenation the compiler emits for a format specifier, as
 * text/format/SpannedFormatter.kt calls it: build("%", dateTimeFlag, conversion) = the pieces
 * joined, a null piece (no date/time flag) left out.
 */
package strings

object FormatSpec {
    @JvmStatic
    fun build(vararg parts: String?): String = parts.joinToString("") { it ?: "" }
}
