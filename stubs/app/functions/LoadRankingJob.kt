// Stand-in: the iterator of an app.functions.TransformingSequence under the name its iterator() creates: each element of the source sequence passed through the sequence's transformer.
package app.functions

class LoadRankingJob(private val sequence: TransformingSequence) : Iterator<Any?> {
    private val source = sequence.source.iterator()

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): Any? = sequence.transformer(source.next())
}
