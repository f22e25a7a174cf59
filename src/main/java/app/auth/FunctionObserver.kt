/*
 * Adapts a plain callback into a LiveData Observer. Equality and hash code follow only the wrapped
 * function, so two instances around the same callback with different kinds compare equal.
 */
package app.auth

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter delegating to this same callback counts as
     * equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = callback
}
