package app.lambda

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [block]. [kind] tells the wrapped callbacks apart
 * and does not change what is done.
 */
class ObserverWrapper(private val block: (Nothing) -> Any?, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (block as (Any?) -> Any?).invoke(value)
    }
}
