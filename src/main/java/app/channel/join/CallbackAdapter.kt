/*
 * Adapts a nullable no-argument callback to a fixed return shape by kind: Unit, true, the
 * callback's own result, or an uncalled PagedState wrapper.
 */
package app.channel.join

import app.ui.PagedState

internal class CallbackAdapter(
    private val callback: (() -> Any?)?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
        0, 1 -> {        callback?.invoke()
        return Unit}

        2, 3, 4 -> {        callback!!.invoke()
        return true}

        5 -> {        return callback!!.invoke()}

        else -> {        return PagedState(0, 0.0f, callback)}
    }
    }
}
