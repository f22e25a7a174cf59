/*
 * Makes each non-null value reach observers once and then resets it to null, which observers never
 * see; a false Boolean is dropped. observe routes every callback through notifyObserver, and the
 * reset runs in setValue when dispatchValue is set, or after delivery otherwise.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData

abstract class SingleEventLiveData(val dispatchValue: Boolean) : LiveData<Any?>(null) {
    /**
     * The value-2 bit of flags selects dispatchValue: flags 3 gives true, and flags 1 gives false.
     */
    constructor(flags: Int) : this((flags and 2) != 0)

    final override fun observe(owner: LifecycleOwner, callback: Observer<in Any?>) = super.observe(
        owner,
        Observer<Any?> { value -> notifyObserver(callback, this, value) }
    )

    public override fun setValue(value: Any?) {
        super.setValue(value)
        if (value != null && dispatchValue) super.setValue(null)
    }

    companion object {
        // A false value is not delivered; a delivered value is cleared afterwards
        @JvmStatic
        fun notifyObserver(observer: Observer<in Any?>, liveData: SingleEventLiveData, value: Any?) {
            if (value is Boolean) {
                if (value) observer.onChanged(value)
            } else if (value != null) observer.onChanged(value)
            if (!liveData.dispatchValue && value != null) liveData.setValue(null)
        }
    }
}
