// Stand-in name: Kotlin's string functions (served, kotlin-stdlib's kotlin.text StringsKt) under the
// short name the Java app/pincode/PinCodeClickListener calls (count first, then the text).
package app.text

object StringMatcher {
    /** The last [n] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun takeLast(n: Int, text: String): String = text.takeLast(n)
}
