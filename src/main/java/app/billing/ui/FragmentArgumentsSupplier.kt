/*
 * Wraps a subscribe fragment as a no-argument function, so a value from it is read at each invoke
 * rather than at construction, with valueCount fixed up front choosing which one.
 */
package app.billing.ui

import android.os.Bundle
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment

class FragmentArgumentsSupplier(
    val fragment: TracxPlusSubscribeFragment, val valueCount: Int,
) :
    Function0<Any> {
    // 0 supplies the fragment's arguments, any other value the fragment itself
    override fun invoke(): Any {
        when (valueCount) {
            0 -> {
                val arguments: Bundle? = fragment.getArguments()
                if (arguments != null) {
                    return arguments
                }
                // Null arguments throw instead of being returned.
                throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> return fragment
        }
    }
}
