/*
 * Adapts an untyped source and extra value into a Flow whose collect behaviour is chosen by kind.
 * Kinds 0 and 1 forward the source through a ForwardingCollector holding a repository or a replay
 * view model. Kind 2 routes upstream errors to a handler stored in extra. Kind 3 wraps the
 * collector in a GuardedCollector. Kind 4 combines three flows. Any other kind collects a
 * StateFlow through a StateCollector. Source and extra are cast only when collect runs, so a
 * mismatched pair fails on collection, not on construction.
 */
package event.compare

import Je.W_2
import app.compare.StateCollector
import app.mapping.ValueMapper
import app.replay.RaceReplayViewModel
import app.support.ForwardingCollector
import app.sync.GuardedCollector
import app.sync.ParticipantRepository
import kotlin.jvm.internal.u
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

/**
 * Wraps a flow source, keeping a kind selector and an extra value.
 */
class FlowWrapper private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
) : Flow<Any?> {

    /**
     * Reorders the arguments into (kind, source, extra); the view model's FlowWrapper(combined,
     * repository, 0) therefore gets kind 0.
     */
    constructor(source: Flow<*>, extra: Any?, kind: Int) : this(kind, source, extra)

    /** Combines three flows with the given transform. */
    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?) -> Any?) : this(4, flows, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(ForwardingCollector(1, collector, extra as ParticipantRepository))
            1 -> (source as Flow<Any?>).collect(ForwardingCollector(2, collector, extra as RaceReplayViewModel))
            2 -> (source as Flow<Any?>)
                .catch { error -> (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(this, error) }
                .collect(collector)
            3 -> {
                val holder = u()
                (source as Flow<Any?>).collect(GuardedCollector(holder, collector, extra as W_2, 1))
            }
            4 -> {
                val flows = source as Array<Flow<Any?>>
                // Only the first three entries of the array are read; each emission passes the
                // latest value of every flow to the transform.
                combine(flows[0], flows[1], flows[2], extra as suspend (Any?, Any?, Any?) -> Any?).collect(collector)
            }
            else -> (source as StateFlow<Any?>).collect(StateCollector(collector, extra as ValueMapper))
        }
    }
}
