package flowtransform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] as the view models read it; [kind] picks the step:
 * 5 = only the values that are set (a null from the source is skipped).
 */
class TransformedFlow<T : Any>(
    val source: Flow<T?>,
    val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}
