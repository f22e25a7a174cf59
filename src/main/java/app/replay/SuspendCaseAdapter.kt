package app.replay

import app.compare.StepTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// The kind picks the behaviour: mapped upstreams (0-2), an iterable (3),
// a single value (4) or a flow builder block (5).
class SuspendCaseAdapter(
    private val kind: Int,
    private val delegate: Any?,
) : Flow<Any?> {

    /**
     * Kind 5 stores the block itself as the delegate, so the else branch can cast it back.
     */
    constructor(suspendBlock: suspend FlowCollector<Any?>.() -> Unit) : this(5, suspendBlock)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 and 1 differ only in the step code passed to StepTransform.
            0 -> {
                (delegate as Flow<Any?>)
                    .collect(StepTransform(collector, 3))
            }

            1 -> {
                (delegate as Flow<Any?>)
                    .collect(StepTransform(collector, 7))
            }

            // Kind 2 expects an Owner delegate rather than a Flow.
            2 -> {
                (delegate as Owner)
                    .collect(StepTransform(collector, 10))
            }

            3 -> {
                // Items are emitted in iteration order; an empty iterable completes without
                // emitting anything.
                for (item in delegate as Iterable<*>) {
                    collector.emit(item)
                }
            }

            // Kind 4 emits the delegate once, even when it is null.
            4 -> collector.emit(delegate)
            else -> {
                // Runs the block on a safe collector that is released afterwards.
                flow(delegate as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(collector)
            }
        }
    }
}
