/*
 * A coroutine context element holding a name under its own companion key; two instances are equal,
 * and hash alike, exactly when their names match.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NamedCoroutineContext(val name: String) : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<NamedCoroutineContext>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCoroutineContext) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
