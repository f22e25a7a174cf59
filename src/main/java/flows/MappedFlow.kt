package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Timeline

/**
 * [source] with each value mapped by the step [kind] picks:
 * 9 = the header components of a timeline (an empty list while there is no timeline).
 */
class MappedFlow(
    val source: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    9 -> (value as Timeline?)?.header ?: emptyList<Any?>()
                    else -> value
                },
            )
        }
    }
}
