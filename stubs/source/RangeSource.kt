/*
 * Stand-ins for a chart's selection state as app.coroutine.ViewActionHandler (else kind) updates
 * it: RangeSnapshot (the item, the one before it, the ranges and the touch point), RangeSource
 * (the current snapshot as Compose state: getValue / setValue, and the previous item).
 */
package source

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class RangeSnapshot(
    @JvmField val item: model.RangeItem?,
    @JvmField val previous: model.RangeItem?,
    @JvmField val ranges: model.RangeSet?,
    @JvmField val extra: chart.ChartTouchEvent?,
)

class SnapshotState(initial: Any?) {
    private val state: MutableState<Any?> = mutableStateOf(initial)

    fun getValue(): Any? = state.value

    fun setValue(value: Any?) {
        state.value = value
    }
}

class RangeSource {
    @JvmField
    val state: SnapshotState = SnapshotState(RangeSnapshot(null, null, null, null))

    @JvmField
    var previousItem: model.RangeItem? = null
}
