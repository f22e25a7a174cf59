package app.functions

import iteration.SequenceSourceIterator

/**
 * A Sequence that iterates over a captured source.
 *
 * @param source the iterator, array or iterable to iterate over
 * @param kind 0 = iterator, 1 = array, 2 = iterable
 */
class SequenceWrapper(val kind: Int, val source: Any?) : Sequence<Any?> {
    /**
     * Kind 0 hands back the same iterator each time, so that sequence can be iterated only once.
     */
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as Iterator<Any?>)
            1 -> (source as Array<Any?>).iterator()
            2 -> (source as Iterable<Any?>).iterator()
            else -> SequenceSourceIterator(this)
        }
    }
}
