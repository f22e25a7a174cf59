/* Stand-in names: androidx.concurrent.futures (served) as app/lambda/ListenerAdapter uses it: Listener = a future's resolver (setCompleteListener = attachCompleter, gives the future's label), RequestCompleteListener = CallbackToFutureAdapter.Completer. */
package futures

typealias RequestCompleteListener = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

interface Listener {
    fun setCompleteListener(listener: RequestCompleteListener): String
}
