/*
 * Stand-in names: a Compose Material component state and a lambda over it under the short names
 * app.dispatch6.ActionHolder's state kinds (16, 17) hold: r_2 = the state (its current value),
 * q_2 = the lambda of a kind (0 / 1) over that state, giving the state's value.
 */
package androidx.compose.material

open class r_2 {
    @JvmField
    var value: Any? = null
}

class q_2(@JvmField val kind: Int, @JvmField val state: r_2) : () -> Any? {
    override fun invoke(): Any? = state.value
}
