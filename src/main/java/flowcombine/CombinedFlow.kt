package flowcombine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows], handed together (in the order of [flows]) to [transform] each time
 * any of them emits, once every flow has emitted.
 */
class CombinedFlow<R>(
    val flows: Array<out Flow<*>>,
    val transform: suspend (Array<Any?>) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        @Suppress("UNCHECKED_CAST")
        combine(flows.asList()) { values -> transform(values) }.collect(collector)
    }
}
