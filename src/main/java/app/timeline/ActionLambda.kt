/*
 * Packs several small callbacks into one Function2 and picks the behaviour by kind. The first and
 * second fields hold captured values, and arg1 and arg2 are the call arguments, each cast to the
 * type its branch expects. A kind that does not match the stored values fails with
 * ClassCastException at the first cast. Every branch returns Unit.
 */
package app.timeline

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import androidx.compose.ui.graphics.vector.ImageVector
import app.filter.FilterController
import app.display.DataPoint
import nu.veldezo.event_core.data.model.FilterOption
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The modifier is stored as first and content as second. The Int that follows content is not
     * kept.
     */
    constructor(modifier: Modifier, content: Any?, unused: Int, kind: Int) : this(
        kind = kind,
        first = modifier,
        second = content
    )

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val onClick = second as () -> Unit
                val composer = arg1 as Composer
                f5.g_2.a(modifier, onClick, composer, K0.b_2.z(1))
            }
            1 -> {
                // A null value places no marker. Otherwise the marker is pinned at that x value
                // inside the chart's persistent marker scope.
                val value = first as Double?
                val series = second as CartesianMarker
                val chartScope = arg1 as CartesianChart.PersistentMarkerScope
                if (value != null) {
                    with(chartScope) { series at value }
                }
                return Unit
            }
            2 -> {
                // Places one marker per point at the point's x. For example, points at x 1, 2 and
                // 5 give three markers, and an empty list gives none. Each element must be a
                // DataPoint.
                val points = first as List<*>
                val series = second as CartesianMarker
                val chartScope = arg1 as CartesianChart.PersistentMarkerScope
                for (point in points) {
                    with(chartScope) { series at (point as DataPoint).x }
                }
                return Unit
            }
            3 -> {
                val modifier = first as Modifier
                val image = second as ImageVector
                val composer = arg1 as Composer
                androidx.camera.core.c_2.g(modifier, image, composer, K0.b_2.z(1))
            }
            4 -> {
                // The checked state is sent as a string, so checking an option with key "k" calls
                // onOptionToggled("k", "true").
                val filterController = first as FilterController
                val filterOption = second as FilterOption
                val isChecked = arg2 as Boolean
                filterController.onOptionToggled.invoke(filterOption.key, isChecked.toString())
            }
            5 -> {
                // The optional onStart callback runs first, with null. Then onChange receives the
                // float value followed by arg1.
                val onStart = first as ((Any?) -> Any?)?
                val onChange = second as (Any?, Any?) -> Any?
                val value = arg2 as Float
                onStart?.invoke(null)
                onChange.invoke(value, arg1)
            }
            else -> {
                // This branch handles kind 6 and every other kind outside 0..5. Each call writes
                // at the current index and then increments it, so successive calls fill slots 0,
                // 1, 2 and onward. Writing past the array's end throws
                // ArrayIndexOutOfBoundsException.
                val elements = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                elements[index.element++] = arg2 as CoroutineContext.Element
            }
        }
        return Unit
    }
}
