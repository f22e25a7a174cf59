/* Stand-in for the coroutine library's cancellation handler role (kotlinx.coroutines' internal CancelHandler) as app.coroutine.ViewActionHandler (kind 0) calls it with the cause. */
package coroutines

fun interface CancellationHandler {
    fun invoke(cause: Throwable?)
}
