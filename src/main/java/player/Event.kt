package player

/** An event delivered to one listener. */
fun interface Event {
    fun invoke(listener: Any)
}
