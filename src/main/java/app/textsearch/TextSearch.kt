/*
 * Tells whether part occurs anywhere in text, ignoring case when ignoreCase is true.
 */
package app.textsearch

object TextSearch {
    @JvmStatic
    fun containsText(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}
