/*
 * Stand-in names: the concurrent-futures pieces (androidx.concurrent, served: CallbackToFutureAdapter)
 * under the short names app.dispatch6.ActionHolder's future callbacks use: h_2 = a completer
 * (a = set the value), k_2 = its future (cancel).
 */
package P1

class h_2(@JvmField val completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>) {
    fun a(value: Any?): Boolean = completer.set(value)
    // The completer's tag (a), future (b), cancellation listener (c) and "set attempted" flag (d),
    // and b(cause) = fail it, as app/close/misc/DispatchLambda (kind 17) completes it from a job
    @JvmField var a: Any? = null
    @JvmField var b: k_2? = null
    @JvmField var c: Any? = null
    @JvmField var d: Boolean = false

    fun b(cause: Throwable): Boolean = completer.setException(cause)
}

class k_2(@JvmField val future: java.util.concurrent.Future<*>) {
    // b = the future itself (app/close/misc/DispatchLambda cancels it)
    @JvmField val b: java.util.concurrent.Future<*> = future

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
}
