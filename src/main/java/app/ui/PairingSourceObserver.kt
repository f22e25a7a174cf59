/*
 * Invoked for one of two sources. It stores the value in its own ref, and when both refs hold
 * non-null values it gives result the pair.
 */
package app.ui

import androidx.lifecycle.X_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PairingSourceObserver(
    private val result: X_2<Pair<Any, Any>?>,
    private val thisData: Ref.ObjectRef<Any?>,
    private val otherData: Ref.ObjectRef<Any?>,
    private val variant: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value also clears a non-null result. No pair is built below, because the value is
        // null.
        if (value == null && result.d() != null) {
            result.k(null)
        }
        thisData.element = value
        // Variant 0 puts the other value first; any other variant puts this value first. Example:
        // variant 1 with value A and other B gives A to B.
        when (variant) {
            0 -> {
                // The other source's value comes first in the pair
                val otherValue = otherData.element
                if (otherValue != null && value != null) {
                    result.k(otherValue to value)
                }
            }
            else -> {
                if (value != null) {
                    otherData.element?.let { otherValue -> result.k(value to otherValue) }
                }
            }
        }
    }
}
