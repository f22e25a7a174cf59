/*
 * Calls callback with the negation of value on each invoke and returns Unit.
 */
package app.dispatch2

import kotlin.jvm.internal.Lambda

class BooleanNegationAction(
    val callback: (Boolean) -> Unit,
    val value: Boolean
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        callback.invoke(value.not())
        return Unit
    }
}
