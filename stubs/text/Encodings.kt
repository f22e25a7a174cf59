/* Stand-in names for the Kotlin standard library as app/lambda/ListenerAdapter calls it: Encodings = kotlin.text.Charsets, Strings.trim = CharSequence.trim(). */
package text

typealias Encodings = Charsets

object Strings {
    @JvmStatic
    fun trim(value: CharSequence): CharSequence = value.trim()
}
