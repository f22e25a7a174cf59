/*
 * Stand-in for a chart's model store as app.coroutine.ViewActionHandler (kind 6) updates it:
 * rangeState (the touch point and ranges the next update carries), update (a new model with
 * that state, told to the listeners), listeners (onUpdate(model, ranges, touch point)).
 */
package store

class RangeStore {
    class RangeState {
        @JvmField
        var extraStore: chart.ChartTouchEvent? = null

        @JvmField
        var ranges: model.RangeSet? = null
    }

    fun interface Listener {
        fun onUpdate(model: model.RangeItem?, ranges: model.RangeSet?, extraStore: chart.ChartTouchEvent?)
    }

    @JvmField
    val rangeState = RangeState()

    @JvmField
    val listeners: MutableList<Listener> = ArrayList()

    fun update(model: model.RangeItem, state: RangeState) {
        listeners.forEach { it.onUpdate(model, state.ranges, state.extraStore) }
    }
}
