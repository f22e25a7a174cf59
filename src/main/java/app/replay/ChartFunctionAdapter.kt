/*
 * Adapts a two-argument function into a marker value formatter by calling it with the drawing
 * context and targets and casting the result to CharSequence.
 */
package app.replay

import chart.DrawingContext
import marker.LineMarkerTarget
import marker.MarkerValueFormatter

import kotlin.jvm.internal.FunctionAdapter

class ChartFunctionAdapter(val function: Function2<Any?, Any?, Any?>) : MarkerValueFormatter, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun formatValue(context: DrawingContext, targets: List<LineMarkerTarget>): CharSequence {
        return function.invoke(context, targets) as CharSequence
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only the wrapped function with the other adapter's delegate, which
        // matches hashCode using the same function.
        return (other is MarkerValueFormatter) && (other is FunctionAdapter) && (function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
