package tracking

/** A posted polling step (e.g. load the participants and compare), run on the scheduler's thread. */
class SubmitCallback(val block: () -> Unit) : Runnable {
    override fun run() = block()
}
