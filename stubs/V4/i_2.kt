/*
 * Stand-in: V4.i_2.n = the text measure step of app/close/misc/DispatchLambda (kinds 0/3):
 * the (placeable, offset) pairs to place, or null when [shouldMeasure] (a () -> Boolean) says no.
 */
package V4

object i_2 {
    @JvmStatic
    fun n(items: List<*>, shouldMeasure: Any?): List<*>? {
        @Suppress("UNCHECKED_CAST")
        if (shouldMeasure is Function0<*> && shouldMeasure.invoke() == false) return null
        return items.filterIsInstance<Pair<*, *>>()
    }
}
