package player

/** Told, per listener, that all events queued in one round were delivered, with their flags. */
fun interface IterationFinishedEvent {
    fun onIterationFinished(listener: Any, flags: Set<Int>)
}
