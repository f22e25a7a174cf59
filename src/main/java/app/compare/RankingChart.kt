/*
 * Wraps Vico's CartesianChartHost for one line layer. The caller supplies the line styles, axes,
 * layer padding, fading edges, decorations and persistent markers, and the data comes only from
 * the model producer. The object also fills two ten-slot float arrays with fixed sample values
 * when first loaded.
 */
package app.compare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.FadingEdges
import com.patrykandpatrick.vico.core.cartesian.CartesianLayerPadding as HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position as AxisPosition
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.data.ExtraStore

object RankingChart {

    /**
     * Slots start as null and are typed Float?; init fills all ten indexes of both arrays.
     */
    private val fs = arrayOfNulls<Float>(10)
    private val fs1 = arrayOfNulls<Float>(10)

    @Composable
    fun draw(
        list: List<LineCartesianLayer.Line>,
        modelProducer: CartesianChartModelProducer,
        startAxis: Axis<AxisPosition.Vertical.Start>?,
        bottomAxis: Axis<AxisPosition.Horizontal.Bottom>?,
        persistentMarkers: (CartesianChart.PersistentMarkerScope.(ExtraStore) -> Unit)?,
        decorations: List<Decoration> = emptyList(),
        horizontalLayout: HorizontalLayout,
        fadingEdges: FadingEdges?,
        rangeProvider: CartesianLayerRangeProvider,
    ) {

        // LineProvider.series assigns the given lines to the producer's series in order. Points
        // are spaced a fixed 8dp apart, and rangeProvider sets the y/x bounds of the layer.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(list),
                    pointSpacing = 8.dp,
                    rangeProvider = rangeProvider
                ),
                startAxis = startAxis,
                bottomAxis = bottomAxis,
                layerPadding = horizontalLayout,
                fadingEdges = fadingEdges,
                decorations = decorations,
                persistentMarkers = persistentMarkers
            ),
            modelProducer = modelProducer,
            modifier = Modifier
        )
    }

    // Sample series; the lists are built but not kept.
    init {
        // Runs once, on first access to the object, for example the first draw call.
        fs1[0] = 0.0F
        fs1[1] = 4.2F
        fs1[2] = 6.9F
        fs1[3] = 6.1F
        fs1[4] = 8.8F
        fs1[5] = 8.2F
        fs1[6] = 7.9F
        fs1[7] = 6.0F
        fs1[8] = 7.1F
        fs1[9] = 8.0F

        fs[0] = 0.0F
        // The spread copies fs1's ten values, already all set, into a new list.
        listOf(*fs1)

        fs[1] = 2.4F
        fs[2] = 3.9F
        fs[3] = 4.1F
        fs[4] = 5.8F
        fs[5] = 10.2F
        fs[6] = 6.9F
        fs[7] = 5.0F
        fs[8] = 4.7F
        fs[9] = 7.0F
        // fs is complete by this point, so this list holds all ten values.
        listOf(*fs)
    }

}
