package app.functions

/**
 * Function that returns the iterator of a Sequence: `{ sequence -> sequence.iterator() }`.
 * Singleton since it captures nothing.
 */
object IteratorFunction : Function1<Any?, Any> {
    /**
     * Throws ClassCastException if the argument is not a Sequence.
     */
    override fun invoke(p1: Any?): Any {
        val sequence: Sequence<*> = (p1 as Sequence<*>)
        return sequence.iterator()
    }
}
