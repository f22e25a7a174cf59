package app.results

/** Wraps a failure as a result value for a continuation resumed with a plain value. */
object FailureResults {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun create(exception: Throwable): Any = Failure(exception)
}
