/*
 * Stand-in for a task completion source (Play services' TaskCompletionSource is not served), as
 * androidx/camera/core/I_2.kt completes it: setResult or setException completes [future] once.
 */
package tasks

import java.util.concurrent.CompletableFuture

class ResultSink {
    @JvmField val future = CompletableFuture<Any?>()

    fun setResult(result: Any?) {
        future.complete(result)
    }

    fun setException(exception: Exception) {
        future.completeExceptionally(exception)
    }
}
