/*
 * Stand-in names: the concurrent-futures pieces (androidx.concurrent, served: CallbackToFutureAdapter)
 * under the short names app.dispatch6.ActionHolder's future callbacks use: h_2 = a completer
 * (a = set the value), k_2 = its future (cancel).
 */
package P1

class h_2(@JvmField val completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>) {
    fun a(value: Any?): Boolean = completer.set(value)
}

class k_2(@JvmField val future: java.util.concurrent.Future<*>) {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
}
