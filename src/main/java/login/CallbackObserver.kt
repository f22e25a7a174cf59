/*
 * Adapts a Kotlin function into a LiveData Observer that passes each new value to it. Equality and
 * hash code come from the wrapped function alone.
 */
package login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver constructor(
    private val function: (Any?) -> Any?,
    private val id: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter and wraps an equal function counts as equal, so
     * two wrappers around one function match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
