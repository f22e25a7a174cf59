/* Stand-in for a task's failure listener (play-services Tasks' OnFailureListener; not on the class path) as app.dispatch.ListenerDispatcher implements it. */
package tasks

fun interface FailureListener {
    fun onFailure(e: Exception)
}
