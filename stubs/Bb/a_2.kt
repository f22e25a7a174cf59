/*
 * Stand-in: Bb.a_2 = Compose's link restyling step as app/close/misc/DispatchLambda (kind 1)
 * maps a text's annotations with it: once the link's own range ([range]) has been passed
 * ([found].a), the span style over the same range is replaced by the link's merged [style].
 */
package Bb

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.f_2

class a_2(
    private val found: kotlin.jvm.internal.u,
    private val range: f_2,
    private val style: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(annotation: Any?): Any? {
        val item = annotation as f_2
        val sameRange = item.b == range.b && item.c == range.c
        if (item.a is LinkAnnotation && sameRange) {
            found.a = true
        }
        if (found.a && item.a is SpanStyle && sameRange) {
            found.a = false
            return f_2(style ?: SpanStyle(), item.b, item.c, item.d)
        }
        return item
    }
}
