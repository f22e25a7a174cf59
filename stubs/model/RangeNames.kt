/*
 * Stand-ins for a chart's selection model as app.coroutine.ViewActionHandler (kinds 6, else) keeps
 * it: RangeItem (one selectable item by id), RangeSet (the ranges of the chart's axes).
 */
package model

open class RangeItem(@JvmField val id: Any?)

class RangeSet(
    @JvmField val minX: Double = 0.0,
    @JvmField val maxX: Double = 0.0,
    @JvmField val minY: Double = 0.0,
    @JvmField val maxY: Double = 0.0,
)
