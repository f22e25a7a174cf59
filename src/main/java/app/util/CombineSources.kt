package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The latest values of three sources as a triple, emitted again whenever any of them changes
 * (a source that has not emitted yet counts as null).
 */
fun <A, B, C> combineSources(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    val result = MediatorLiveData<Triple<A?, B?, C?>>()
    val update = { _: Any? -> result.value = Triple(first.value, second.value, third.value) }
    result.addSource(first, update)
    result.addSource(second, update)
    result.addSource(third, update)
    return result
}
