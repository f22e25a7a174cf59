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

/**
 * The latest values of both sources as a pair, sent once both have a value and again whenever
 * either changes (the ticket viewer's images with the chat's users).
 */
fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var firstSet = false
    var secondSet = false
    result.addSource(first) {
        firstSet = true
        @Suppress("UNCHECKED_CAST")
        if (secondSet) result.value = it to (second.value as B)
    }
    result.addSource(second) {
        secondSet = true
        @Suppress("UNCHECKED_CAST")
        if (firstSet) result.value = (first.value as A) to it
    }
    return result
}
