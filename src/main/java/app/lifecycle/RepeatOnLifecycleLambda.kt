/*
 * Adapts repeatOnLifecycle to a suspend function. It starts the block each time the lifecycle
 * reaches the state and cancels it when the lifecycle falls below that state.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleLambda(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = lifecycle.repeatOnLifecycle(state, block)
}
