package app.dispatch3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.display.ElevationPoint

/**
 * The elevation chart composables in the compiled form the hand-written composable lambdas call them
 * (composer and changed flags last): the profile drawn as a line of elevation over distance, and the
 * overview of the chart above the three summary values.
 */
object ElevationComposables {

    /**
     * The profile of [points] (elevation points) in [modifier] (the whole width when null); [segments],
     * [flags] and [onSelect] are the chart's markers and their click, which this line does not draw.
     */
    @JvmStatic
    fun elevationChart(
        modifier: Modifier?,
        points: List<*>?,
        segments: List<*>?,
        flags: List<*>?,
        onSelect: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val profile = points.orEmpty().filterIsInstance<ElevationPoint>()
        val chartModifier = modifier ?: Modifier
        compose(composer) { ElevationLine(chartModifier, profile) }
    }

    /** The profile of [points] with the max, min and gain texts in a row below it. */
    @JvmStatic
    fun elevationOverview(
        points: List<*>?,
        maxElevation: String?,
        minElevation: String?,
        elevationGain: String?,
        composer: Composer,
        changed: Int,
    ) {
        val profile = points.orEmpty().filterIsInstance<ElevationPoint>()
        compose(composer) {
            Column {
                ElevationLine(Modifier, profile)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Text(maxElevation.orEmpty())
                    Text(minElevation.orEmpty())
                    Text(elevationGain.orEmpty())
                }
            }
        }
    }

    /** Runs [content] in [composer]'s composition (a composable lambda is a (Composer, Int) function). */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** Elevation over distance as a line filling the width, 120 dp high; nothing is drawn for fewer than two points. */
@Composable
internal fun ElevationLine(modifier: Modifier, points: List<ElevationPoint>) {
    val color = MaterialTheme.colors.primary
    Canvas(modifier = modifier.fillMaxWidth().height(120.dp)) {
        if (points.size < 2) return@Canvas
        val minDistance = points.minOf { it.distance }
        val distanceRange = (points.maxOf { it.distance } - minDistance).takeIf { it > 0 } ?: 1.0
        val minElevation = points.minOf { it.elevation }
        val elevationRange = (points.maxOf { it.elevation } - minElevation).takeIf { it > 0 } ?: 1.0
        fun offset(point: ElevationPoint) = Offset(
            ((point.distance - minDistance) / distanceRange * size.width).toFloat(),
            (size.height - (point.elevation - minElevation) / elevationRange * size.height).toFloat(),
        )
        val path = Path()
        points.forEachIndexed { index, point ->
            val o = offset(point)
            if (index == 0) path.moveTo(o.x, o.y) else path.lineTo(o.x, o.y)
        }
        drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
    }
}
