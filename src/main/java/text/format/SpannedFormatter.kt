/*
 * Expands format specifiers in a possibly styled CharSequence one at a time, writing each result
 * back into a SpannableStringBuilder so spans outside the specifiers survive. A Spanned argument
 * for %s is inserted as is and keeps its own spans, while every other specifier is rendered
 * through String.format.
 */
package text.format

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import java.util.Locale
import java.util.regex.Pattern
import strings.FormatSpec

/**
 * Formats a string that may contain spans using [String.format].
 */
object SpannedFormatter {
    // Pattern for matching format specifiers in a string that may contain spans.
    val PLACEHOLDER_PATTERN: Pattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")

    @Suppress("SameParameterValue")
    fun format(text: CharSequence, vararg args: Any?): SpannedString {
        val locale = Locale.getDefault()
        val argsTemp = args.clone()
        val ssb = SpannableStringBuilder(text)

        // Starts at -1 so the first plain specifier takes argument 0.
        var value = -1
        var i = 0

        while (i < ssb.length) {
            // Rebuilt on each pass because replace changes the builder's length and content.
            val matcher = PLACEHOLDER_PATTERN.matcher(ssb)
            if (!matcher.find(i)) {
                break
            }

            val start = matcher.start()
            val end = matcher.end()

            val index = matcher.group(1)
            val dateTime = matcher.group(2)
            val c = matcher.group(3)

            val next: CharSequence = when (c) {
                "%" -> "%"
                "n" -> "\n"
                else -> {
                    // Explicit indices do not move the sequential argument position
                    var argIndex = value
                    if (index == "") {
                        value += 1
                        argIndex = value
                    } else if (index == "<") {
                        // Reuse the previous sequential argument
                    } else {
                        // An index such as "2$" is one-based, so its digits minus one give
                        // position 1.
                        argIndex = index.substring(0, index.length - 1).toInt() - 1
                    }

                    val arg = argsTemp[argIndex]

                    if (c == "s" && arg is Spanned) {
                        arg
                    } else {
                        String.format(locale, FormatSpec.build("%", dateTime, c), arg)
                    }
                }
            }

            ssb.replace(start, end, next)
            // Scanning resumes after the inserted text, so a "%" produced by "%%" is not read
            // again. In "%d%%" with 5, i moves to 1 and then to 2.
            i = start + next.length
        }

        return SpannedString(ssb)
    }
}
