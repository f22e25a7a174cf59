/*
 * Stand-in for a hook handler of the Ktor client plugins in app.callbacks.DispatchLambda (kinds 9,
 * 11, 13, 14): built with what it captured (a plugin builder or a list, or just a kind), its
 * continuation (null when built) and its kind.
 */
package app.compare

import kotlin.coroutines.Continuation

class RefreshRankingJob(
    @JvmField val captured: Any?,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) {
    constructor(kind: Int, continuation: Continuation<*>?) : this(null, continuation, kind)
}
