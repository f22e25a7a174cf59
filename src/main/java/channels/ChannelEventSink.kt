package channels

/** Takes the values an observer forwards into a channel of events. */
interface ChannelEventSink {
    fun offer(value: Any?)
}
