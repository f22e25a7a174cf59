/*
 * Turns a no-argument callback into a one-argument function that ignores its argument; kind 0
 * returns the callback's result, and any other kind returns Unit.
 */
package app.functions

class CallbackAdapter(val callback: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(raw: Any?): Any? {
        return when (kind) {
            0 -> callback.invoke()
            1 -> {
                callback.invoke()
                Unit
            }
            else -> {
                callback.invoke()
                Unit
            }
        }
    }
}
