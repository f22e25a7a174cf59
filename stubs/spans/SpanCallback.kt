// Stand-in for the emoji processor's callback, implemented by app/shared/ParamsHolder.
package spans

interface SpanCallback {
    fun handleSpan(text: CharSequence, start: Int, end: Int, spanOptions: SpanOptions): Boolean

    fun result(): Any?
}
