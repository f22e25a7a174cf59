package adapter

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [block]; [kind] names the caller's role (3 = the GPS
 * tracking service's watch of the device's GPS state) and does not change what it does.
 */
// The block's result is ignored (it may return a value: the global profile's observers do)
class ObserverAdapter<T>(private val block: (T) -> Any?, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
