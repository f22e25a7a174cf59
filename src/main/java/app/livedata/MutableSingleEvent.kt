package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered to an observer once, so a
 * configuration change does not replay it.
 */
open class MutableSingleEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends an event that carries no value. */
    fun call() {
        value = null
    }
    /** setValue under the short name the Java listeners call. */
    fun k(value: T?) {
        setValue(value)
    }
}

/** The one-off event LiveData under the name the view models declare. */
typealias SingleLiveEvent<T> = MutableSingleEvent<T>
/** The form the view models construct it in (a number that picks nothing). */
fun <T> SingleLiveEvent(@Suppress("UNUSED_PARAMETER") kind: Int): MutableSingleEvent<T> = MutableSingleEvent()
