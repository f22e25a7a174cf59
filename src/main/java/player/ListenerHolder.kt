package player

/**
 * One registered listener of the queue: the flags of the events it got since its last
 * iteration-finished event; a released holder gets no more events.
 */
class ListenerHolder(@JvmField val listener: Any) {

    @JvmField
    var released = false

    @JvmField
    var needsIterationFinishedEvent = false

    @JvmField
    val flagsBuilder = FlagsBuilder()

    /** Delivers [event] (flag [eventFlag], none when -1) unless the holder was released. */
    fun invoke(eventFlag: Int, event: Event) {
        if (released) return
        if (eventFlag != -1) flagsBuilder.add(eventFlag)
        needsIterationFinishedEvent = true
        event.invoke(listener)
    }

    /** Sends the iteration-finished event when events arrived since the last one. */
    fun iterationFinished(event: IterationFinishedEvent) {
        if (released || !needsIterationFinishedEvent) return
        val flags = flagsBuilder.build()
        flagsBuilder.clear()
        needsIterationFinishedEvent = false
        event.onIterationFinished(listener, flags)
    }

    override fun equals(other: Any?): Boolean = other is ListenerHolder && other.listener == listener

    override fun hashCode(): Int = listener.hashCode()

    /** Collects event flags. */
    class FlagsBuilder {
        private val flags = LinkedHashSet<Int>()

        fun add(flag: Int) {
            flags.add(flag)
        }

        fun clear() = flags.clear()

        fun build(): Set<Int> = LinkedHashSet(flags)
    }
}
