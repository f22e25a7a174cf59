package player

/** Precondition checks of the listener queue. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
