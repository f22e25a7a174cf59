/*
 * Finds the earliest occurrence of any string in a delimiter list within a text, or shows that
 * list as composable content, depending on which constructor built the instance. In search mode,
 * invoke takes the text and a start index. It returns a pair of match index and matched delimiter
 * length, or null when nothing matches. In content mode, invoke takes a Composer and returns Unit.
 */
package app.text

import androidx.compose.runtime.Composer
import com.google.common.reflect.ComposeCalls
import listui.ListContent

/**
 * Two-argument callback over a list: [kind] 0 finds the first of the listed strings
 * in a text, any other kind shows the list as composable content.
 */
class DelimiterSearchFunction private constructor(
    @JvmField val kind: Int,
    @JvmField val delimiters: List<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a search-mode instance (kind 0).
     */
    constructor(delimiters: List<*>) : this(0, delimiters)

    /**
     * The Int argument only selects this overload; it builds a content-mode instance (kind 1).
     */
    constructor(delimiters: List<*>, unused: Int) : this(1, delimiters)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val str = p1 as CharSequence
                val startIndex = p2 as Int
                val delimWidth = (delimiters).size
                var index: Int? = null
                var delimiter: String? = null
                // A single delimiter goes straight to indexOf. An empty list falls to the scan
                // below, which never matches and so returns null.
                if (delimWidth == 1) {
                    delimiter = delimiters.single() as String
                    val indexOf = str.indexOf(delimiter, startIndex, false)
                    if (indexOf >= 0) {
                        index = indexOf
                    }
                } else {
                    // Tries every position from the start index, clamped to 0, up to the text
                    // length. At each position, the first matching delimiter in list order wins.
                    // For example, with ["ab", "a"] over "xab", position 1 yields (1, 2).
                    val indices = startIndex.coerceAtLeast(0)..str.length
                    if (str is String) {
                        for (currentIndex in indices) {
                            val matchingDelimiter = delimiters.firstOrNull {
                                val delim = it as String
                                delim.regionMatches(0, str, currentIndex, delim.length, false)
                            } as String?
                            if (matchingDelimiter != null) {
                                delimiter = matchingDelimiter
                                index = currentIndex
                                break
                            }
                        }
                    } else {
                        for (currentIndex in indices) {
                            val matchingDelimiter = delimiters.firstOrNull {
                                val delim = it as String
                                delim.regionMatches(0, str, currentIndex, delim.length, false)
                            } as String?
                            if (matchingDelimiter != null) {
                                delimiter = matchingDelimiter
                                index = currentIndex
                                break
                            }
                        }
                    }
                }
                // Whenever index is set, delimiter was set alongside it, so the non-null assertion
                // holds.
                return index?.let {
                    it to delimiter!!.length
                }
            }
            else -> {
                val interceptorScope = p1 as Composer
                // Passes 1 through updateChangedFlags before handing it to ListContent.show
                // together with the Composer; p2 is not read.
                val changedFlags = ComposeCalls.updateChangedFlags(1)
                ListContent.show(delimiters, interceptorScope, changedFlags)
                return Unit
            }
        }
    }
}
