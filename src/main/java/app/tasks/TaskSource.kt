/*
 * Holds one outcome of a task. Whichever setter runs first, under the instance's lock, marks it
 * complete and stores its value or exception, and any later call returns false without changing
 * anything.
 */
package app.tasks

/** Completes a task once: with a result or an error. */
class TaskSource {
    @JvmField var result: Any? = null
    @JvmField var error: Exception? = null
    @JvmField var complete = false

    @Synchronized
    fun trySetResult(value: Any?): Boolean {
        if (complete) return false
        complete = true
        result = value
        return true
    }

    @Synchronized
    fun trySetException(e: Exception): Boolean {
        if (complete) return false
        complete = true
        error = e
        return true
    }
}
