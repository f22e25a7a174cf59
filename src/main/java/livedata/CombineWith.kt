package livedata

import androidx.lifecycle.LiveData
import app.util.combineSources

/** This source's latest value with those of [second] and [third], as a triple (app.util.combineSources). */
fun <A, B, C> LiveData<A>.combineWith(second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    combineSources(this, second, third)
