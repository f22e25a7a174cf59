package app.functions

/**
 * A lazy Sequence that applies a captured transform lambda to each element of a source.
 */
class TransformingSequence(val source : Sequence<Any?>, val transformer : Function1<Any?, Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Each call builds a new iterator over this sequence, so iterating stays lazy.
        return LoadRankingJob(this)
    }
}
