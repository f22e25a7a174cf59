// Stand-in for a Compose-internal scroll observation entry (the accessibility delegate's scroll
// observation scope) as app/di/factories/LambdaProvider.kt kind 5 reads it: the node it watches,
// the getters of its horizontal and vertical scroll values and the values seen on the last run.
package platform

/** A scroll value getter (a Compose ScrollAxisRange value). */
fun interface RangeGetter {
    fun value(): Any
}

class DragState(
    val nodeId: Int,
    var startGetter: RangeGetter? = null,
    var endGetter: RangeGetter? = null,
) {
    var lastStartValue: Float? = null
    var lastEndValue: Float? = null
}
