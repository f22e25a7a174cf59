/*
 * Stand-in names: Compose ui.text internals under their short names as the merged chat lambda
 * (kind 1, restyling an annotated string's ranges) uses them: f_2 = AnnotatedString.Range (a = the
 * item, b = start, c = end, d = tag), C_2 = SpanStyle (an empty style by default).
 */
package androidx.compose.ui.text

data class f_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String) {
    constructor(start: Int, end: Int, item: Any?) : this(item, start, end, "")
}

open class C_2
