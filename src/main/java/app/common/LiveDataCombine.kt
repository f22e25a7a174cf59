package app.common

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.livedata.MutableSingleEvent

/*
 * LiveData helpers of the tracking map's view model: latest values of several sources combined
 * into one (emitted on every change of any source, a source without a value yet gives null), a
 * one-time observer, a single-event view and a preference write from a pair.
 */

/** Four values, as combine4 emits them. */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

fun <A, B> combine2(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()
    val update = { result.value = Pair(a.value, b.value) }
    result.addSource(a) { update() }
    result.addSource(b) { update() }
    return result
}

fun <A, B, C> combine3(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    val result = MediatorLiveData<Triple<A?, B?, C?>>()
    val update = { result.value = Triple(a.value, b.value, c.value) }
    result.addSource(a) { update() }
    result.addSource(b) { update() }
    result.addSource(c) { update() }
    return result
}

fun <A, B, C, D> combine4(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
): LiveData<Quadruple<A?, B?, C?, D?>> {
    val result = MediatorLiveData<Quadruple<A?, B?, C?, D?>>()
    val update = { result.value = Quadruple(a.value, b.value, c.value, d.value) }
    result.addSource(a) { update() }
    result.addSource(b) { update() }
    result.addSource(c) { update() }
    result.addSource(d) { update() }
    return result
}

/** Runs [block] with the first value this LiveData emits, then stops observing. */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            block(value)
        }
    })
}

/** This value's changes as single events: each is delivered once. */
fun <T> MutableLiveData<T>.toSingleEvent(): LiveData<T> {
    val event = MutableSingleEvent<T>()
    // The value it holds already is no change (a MutableLiveData(false) is no event yet).
    var held = isInitialized
    // The source belongs to the same owner as the event, so the observer lives as long as both.
    observeForever { if (held) held = false else event.value = it }
    return event
}

/** Writes the pair's value under its key, by the value's type (text for anything else). */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>): SharedPreferences.Editor {
    val (key, value) = pair
    return when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        else -> putString(key, value.toString())
    }
}
