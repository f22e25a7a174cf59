// Stand-in name for the lifecycle library's distinctUntilChanged (androidx.lifecycle, served) as
// the pin code view model calls it: a MediatorLiveData that passes on a source's values, skipping
// a value equal to the one before.
package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object Extensions {
    @JvmStatic
    fun <T> distinctUntilChanged(source: LiveData<T>): MediatorLiveData<T> {
        val result = MediatorLiveData<T>()
        var first = true
        result.addSource(source) { value ->
            if (first || result.value != value) {
                first = false
                result.value = value
            }
        }
        return result
    }
}
