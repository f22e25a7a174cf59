/*
 * Stand-in: a one-argument lambda selected by [kind] over [target] and [argument], as
 * app/callbacks2/CallbackDispatcher.kt (event data) and app/scroll2/NestedScrollRunner.kt
 * (kind 15) create it; the argument is taken without further effect.
 */
package app.explore

class SwitchLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
