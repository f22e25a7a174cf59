/* Stand-in name: androidx.concurrent.futures (served) as app/lambda/ListenerAdapter uses it: Listener = a future's resolver (setCompleteListener = attachCompleter with a CallbackToFutureAdapter.Completer, gives the future's label). */
package futures

interface Listener {
    fun setCompleteListener(listener: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): String
}
