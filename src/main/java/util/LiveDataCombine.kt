package util

import androidx.lifecycle.LiveData
import app.livedata.LiveDataUtils

/**
 * The latest values of both sources as a [Pair], sent again whenever either changes (see
 * [LiveDataUtils.combine]); typed as Any? for the observers that take any value.
 */
@Suppress("UNCHECKED_CAST")
fun combine(first: LiveData<*>, second: LiveData<*>): LiveData<Any?> =
    LiveDataUtils.combine(first as LiveData<Any?>, second as LiveData<Any?>) as LiveData<Any?>
