/*
 * A suspend block that runs the inner collect block on the immediate form of the main dispatcher.
 * It passes along the lifecycle, the target state, the collector and the observed state unchanged.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScope
import app.dispatcher.MainDispatcherHolder
import app.flow.Flow2
import app.state.ObservableState

class LifecycleCollectBlock(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val block: Flow2,
    private val flow: ObservableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        CoroutineLauncher.runInContext(
            MainDispatcherHolder.dispatcher.immediate,
            LifecycleCollectInnerBlock(lifecycle, state, block, flow)
        )
    }
}
