/*
 * Stand-ins: Compose text pieces under the short names that app/close/misc/DispatchLambda (kinds 1
 * and 2, a text's links) uses: e_2 = an annotated-string builder over a text's annotations (c = the
 * annotations, each a d_2; e() = the text rebuilt with them), d_2 = one annotation being edited (a =
 * its item, b/c = start/end, d = tag; a(end) = its range).
 */
package androidx.compose.ui.text

class d_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String) {
    /** The annotation's range; an open end ([Int.MIN_VALUE]) becomes [defaultEnd]. */
    fun a(defaultEnd: Int): f_2 = f_2(a, b, if (c == Int.MIN_VALUE) defaultEnd else c, d)
}

class e_2(private val text: AnnotatedString) {
    @JvmField
    val c: MutableList<Any?> = ArrayList()

    init {
        val length = text.length
        text.spanStyles.forEach { c.add(d_2(it.item, it.start, it.end, it.tag)) }
        text.paragraphStyles.forEach { c.add(d_2(it.item, it.start, it.end, it.tag)) }
        text.getLinkAnnotations(0, length).forEach { c.add(d_2(it.item, it.start, it.end, it.tag)) }
        text.getStringAnnotations(0, length).forEach { c.add(d_2(it.item, it.start, it.end, it.tag)) }
    }

    fun e(): AnnotatedString {
        val builder = AnnotatedString.Builder(text.text)
        for (entry in c) {
            val range = entry as d_2
            when (val item = range.a) {
                is SpanStyle -> builder.addStyle(item, range.b, range.c)
                is ParagraphStyle -> builder.addStyle(item, range.b, range.c)
                is LinkAnnotation.Url -> builder.addLink(item, range.b, range.c)
                is LinkAnnotation.Clickable -> builder.addLink(item, range.b, range.c)
                is String -> builder.addStringAnnotation(range.d, item, range.b, range.c)
            }
        }
        return builder.toAnnotatedString()
    }
}
