package adapter

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [block]; [kind] names the caller's role (3 = the GPS
 * tracking service's watch of the device's GPS state) and does not change what it does.
 */
class ObserverAdapter<T>(private val block: (T) -> Unit, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
