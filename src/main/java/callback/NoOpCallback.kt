package callback

/** A callback that does nothing with its value (a server answer nobody waits for). */
object NoOpCallback : Callback {
    override fun invoke(p1: Any?): Any? = Unit
}
