package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Helpers of the view models' LiveData. */
object LiveDataUtils {
    /**
     * The latest values of both sources as a pair, sent again whenever either changes; a source
     * that has no value yet gives null.
     */
    @JvmStatic
    fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> {
        val result = MediatorLiveData<Pair<A?, B?>>()
        result.addSource(first) { result.value = it to second.value }
        result.addSource(second) { result.value = first.value to it }
        return result
    }
}

/** The latest values of both sources as a pair; see [LiveDataUtils.combine]. */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    LiveDataUtils.combine(first, second)
