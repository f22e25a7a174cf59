package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** This flow's latest value paired with [other]'s, emitted again whenever either changes. */
fun <A, B> Flow<A>.combineWith(other: LiveData<B>): LiveData<Pair<A?, B?>> {
    val first = asLiveData()
    return MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(first) { value = it to other.value }
        addSource(other) { value = first.value to it }
    }
}
