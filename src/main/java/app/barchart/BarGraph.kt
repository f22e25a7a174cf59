/*
 * Draws a column chart of a BarGraphData with the Vico library, or nothing when it has no data
 * points. A remembered model producer feeds the chart host, and a LaunchedEffect refills it
 * through ChartModelBuilder whenever the data changes. A custom column provider colours each
 * column by matching its x against the highlighted points. A persistent marker labels x 0, and
 * taps call onClick.
 */
package app.barchart

import android.graphics.Typeface
import android.text.Layout
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.display.BarGraphData
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.dimensions
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.Corner
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape

/** Formats the start axis labels. */
val DefaultFactory = CartesianValueFormatter { _, value, _ -> value.toInt().toString() }

@Composable
fun barGraph(
    modifier: Modifier,
    barGraphData: BarGraphData,
    onClick: () -> Unit
) {
    // Created before the empty check so the same producer survives recompositions; the chart host
    // reads from it and the LaunchedEffect below writes into it.
    val producer = remember { CartesianChartModelProducer() }

    // With no regular data points nothing is composed, even when highlightedDataPoints is not
    // empty, and no model is built.
    if (barGraphData.dataPoints.isEmpty())
        return

    // Fully rounded background for the marker label, filled with the theme's surfaceContainerHigh
    // colour.
    val labelBackground = rememberShapeComponent(
        fill = fill(MaterialTheme.colorScheme.surfaceContainerHigh),
        shape = MarkerCorneredShape(Corner.FullyRounded)
    )
    // Label placed above the marked column; used as the persistent marker pinned to x 0 below.
    val marker = rememberDefaultCartesianMarker(
        label = rememberTextComponent(
            color = MaterialTheme.colorScheme.onSurface,
            textAlignment = Layout.Alignment.ALIGN_CENTER,
            padding = dimensions(horizontal = 8.dp, vertical = 4.dp),
            background = labelBackground,
            minWidth = TextComponent.MinWidth.fixed(40f)
        ),
        labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint
    )

    // Rebuilt on each recomposition and reads barGraphData directly. ChartModelBuilder appends
    // highlighted points after the regular ones, so a regular point sharing a highlighted x is
    // also drawn strong: data x 0, 1, 2 with a highlight at x 1 gives series x 0, 1, 2, 1, and
    // both columns at 1 use highlightedColumn.
    val columnProvider = object : ColumnCartesianLayer.ColumnProvider {
        // Default look: the bar colour at 20% opacity, thickness 8, top corners rounded and bottom
        // corners square.
        private val column = LineComponent(
            Fill(Color(0xFFFFAB00).copy(alpha = 0.2f).toArgb()),
            8f,
            CorneredShape.rounded(40, 40, 0, 0)
        )
        // Same shape and thickness as column but at full opacity.
        private val highlightedColumn = LineComponent(
            Fill(Color(0xFFFFAB00).toArgb()),
            8f,
            CorneredShape.rounded(40, 40, 0, 0)
        )

        // Columns at the x of a highlighted point get the stronger colour.
        override fun getColumn(
            entry: ColumnCartesianLayerModel.Entry,
            seriesIndex: Int,
            extraStore: ExtraStore
        ): LineComponent =
            if (barGraphData.highlightedDataPoints.any { it.xCoordinate == entry.x }) highlightedColumn else column

        // Both components are 8 thick, so column stands for the widest column of either kind.
        override fun getWidestSeriesColumn(seriesIndex: Int, extraStore: ExtraStore): LineComponent = column
    }

    // Start-axis labels go through DefaultFactory, which truncates with toInt, so 3.9 shows as 3;
    // there is no bottom axis, zoom is off and the first model animates in.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberColumnCartesianLayer(
                columnProvider = columnProvider,
                columnCollectionSpacing = 4.dp
            ),
            startAxis = VerticalAxis.rememberStart(
                label = rememberTextComponent(
                    color = Color(0xFFB3BAC5),
                    typeface = Typeface.MONOSPACE,
                    padding = dimensions(all = 4.dp)
                ),
                valueFormatter = DefaultFactory,
                itemPlacer = remember { VerticalAxis.ItemPlacer.step() }
            ),
            bottomAxis = null,
            decorations = listOf(
                ChartSeries(
                    remember { { _: ExtraStore -> 0.0 } },
                    LineComponent(
                        Fill(Color(0xFFFFAB00).copy(alpha = 0.2f).toArgb()),
                        8f,
                        CorneredShape.rounded(40, 40, 0, 0)
                    )
                ),
                ChartSeries(
                    remember { { _: ExtraStore -> 0.0 } },
                    LineComponent(
                        Fill(Color(0xFFFFAB00).toArgb()),
                        4f,
                        CorneredShape.rounded(40, 40, 0, 0),
                        dimensions(top = 2.dp)
                    )
                )
            ),
            persistentMarkers = { marker at 0 }
        ),
        modelProducer = producer,
        modifier = modifier.pointerInput(Unit) {
            // Any tap anywhere in the chart calls onClick; the tap position is not used.
            detectTapGestures { onClick() }
        },
        zoomState = rememberVicoZoomState(zoomEnabled = false),
        runInitialAnimation = true
    )

    // Keyed on barGraphData, the model is filled on entry into composition and again whenever
    // barGraphData changes.
    LaunchedEffect(barGraphData) {
        // Mode 0 opens a column-series transaction that reruns ChartModelBuilder in mode 1 to add
        // one series; a new key cancels any unfinished earlier run.
        producer.runTransaction(ChartModelBuilder(barGraphData, 0))
    }
}
