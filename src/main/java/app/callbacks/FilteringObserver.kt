/*
 * Wraps another observer and forwards only some values: mode 0 passes on true alone and drops
 * false and null, while any other mode also passes every non-null value that is not a Boolean.
 */
package app.callbacks

import androidx.lifecycle.Observer

class FilteringObserver(
    @JvmField val delegate: Observer<Any?>,
    @JvmField val mode: Int,
) : Observer<Any?> {

    override fun onChanged(p1: Any?) {
        when (mode) {
            0 -> {
                val value = p1 as Boolean?
                if (value == true) {
                    delegate.onChanged(value)
                }
            }

            else -> {
                if (p1 !is Boolean) {
                    if (p1 != null) {
                        delegate.onChanged(p1)
                    }
                } else if (p1 == true) {
                    delegate.onChanged(p1)
                }
            }
        }
    }
}
