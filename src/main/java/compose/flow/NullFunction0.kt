/*
 * A shared no-argument function that always returns null.
 */
package compose.flow

internal object NullFunction0 : Function0<Any?> {

    override fun invoke() = null
}
