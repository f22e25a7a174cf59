// Stand-in for the Play-services task completion source that app/shared/ParamsHolder.failPending
// fails: it keeps the first failure.
package requests

class PendingRequest {
    var failure: Exception? = null
        private set

    fun fail(e: Exception): Boolean {
        if (failure != null) return false
        failure = e
        return true
    }
}
