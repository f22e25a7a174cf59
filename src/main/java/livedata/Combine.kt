package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** True while either flag is true (a missing value counts as false); follows both sources. */
fun combine(first: LiveData<Boolean>, second: LiveData<Boolean>): LiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()
    val update = { _: Boolean? -> result.value = first.value == true || second.value == true }
    result.addSource(first, update)
    result.addSource(second, update)
    return result
}
