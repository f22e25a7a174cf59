package event.compare

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that the compare screen's view model launches from its bound callback
 * (app.timeline.ActionCallback kind 10). It is built with no receiver and no continuation, so it
 * has nothing to act on beyond completing the launch.
 */
class CompareLaunchBlock(private val kind: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // kind 2 is the only body this block is built with; it carries no work of its own
    }
}
