/* Stand-in: a one-argument result callback (invoke(result)), as app/callbacks2/CallbackDispatcher.kt implements it. */
package results

interface ResultListener {
    fun invoke(p1: Any?)
}
