package app.completion

/** Completes a future once: with a value (set) or a failure (setException); later calls are ignored. */
class Completer(private val onDone: (Any?, Throwable?) -> Unit) {
    private var done = false

    @Synchronized
    fun set(value: Any?): Boolean {
        if (done) return false
        done = true
        onDone(value, null)
        return true
    }

    @Synchronized
    fun setException(error: Throwable): Boolean {
        if (done) return false
        done = true
        onDone(null, error)
        return true
    }
}
