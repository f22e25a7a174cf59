package app.functions

import app.serial.MultiTypeIterator
import container.ElementContainer

class IterableWrapper(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            // Kind 0 calls the sequence's own iterator, so its single-use rules carry over.
            0 -> (source as Sequence<Any?>).iterator()
            1 -> MultiTypeIterator(source as ElementContainer)
            2 -> (source as Array<Any?>).iterator()
            // the source is a factory that creates the iterator to wrap
            else -> IteratorWrapper((source as () -> Any?)() as Iterator<*>)
        }
    }
}
