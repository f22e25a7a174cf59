package app.util

import androidx.lifecycle.LiveData

/** The latest values of both sources as a pair; see app.livedata.LiveDataUtils.combine. */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    app.livedata.LiveDataUtils.combine(first, second)
