/*
 * Draws an elevation profile with the Vico chart library, plus two small statistics layouts.
 * ElevationChartSection converts each ElevationPoint with convertLength and sends the converted
 * distance and elevation lists into a model producer. When segments are given, it places
 * persistent markers on the chart and reports touch selections through onSelect. When segments is
 * empty, it instead overlays primaryArg as RouteFlags. Each flag is positioned from the screen
 * coordinates that PositionTrackingDecoration writes into shared state. Tapping a flag shows an
 * ElevationLabel for three seconds. ElevationStats and RaceStatsRow lay out the chart and text
 * statistics around it.
 */
package app.dispatch3

import android.text.Layout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.barchart.ChartData
import chart.DistanceItemPlacer
import chart.PointPosition
import chart.PositionTrackingDecoration
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Position.Vertical
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.patrykandpatrick.vico.core.common.shape.Shape
import components.RouteFlag
import components.StatisticItem
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import app.display.ElevationPoint
import model.Segment
import theme.brandColor
import util.convertLength
import util.formatDistance
import util.formatElevation

/** Range provider of the elevation chart's line layer. */
@JvmField
val valueFormatter = ChartRangeProvider()

/**
 * A Composable that displays the elevation chart with its segment markers and flags.
 *
 * @param modifier Modifier applied to the chart host.
 * @param elevationData List of [ElevationPoint]s containing distance-elevation data.
 * @param segments List of [Segment]s shown as persistent markers on the chart.
 * @param primaryArg List of [Segment]s shown as flags above the chart when [segments] is empty.
 * @param onSelect Callback when a segment is selected.
 */
@Composable
fun ElevationChartSection(
    modifier: Modifier = Modifier,
    elevationData: List<ElevationPoint>,
    segments: List<Segment> = emptyList(),
    primaryArg: List<Segment> = emptyList(),
    onSelect: ((Segment) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The producer is remembered so the same instance, and the chart model it holds, persists
    // across recompositions. The effect below is the only place that writes data into it.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Both lists are built in the same order, so index i of each refers to the same
    // ElevationPoint. distanceData is also the set of x values that segment markers and selections
    // snap to.
    val distanceData = elevationData.map { convertLength(it.distance) }
    val elevationValues = elevationData.map { convertLength(it.elevation) }
    val bottomAxisValueFormatter = remember(context) {
        CartesianValueFormatter { _, value, _ -> formatDistance(value, context, false, 2) }
    }
    val startAxisValueFormatter = remember {
        CartesianValueFormatter { _, value, _ -> value.roundToInt().toString() }
    }
    // The touch marker label shows the x value of the first target as a distance with two
    // decimals. It falls back to 0.0 when there are no targets.
    val markerValueFormatter = remember(context) {
        DefaultCartesianMarker.ValueFormatter { _, targets ->
            formatDistance(targets.firstOrNull()?.x ?: 0.0, context, false, 2)
        }
    }
    // Builds one marker per segment, in the same order as segments, so the index used in
    // persistentMarkers picks the marker carrying that segment's title.
    val segmentMarkers = segments.map { segment ->
        val segmentValueFormatter = remember(segment) {
            DefaultCartesianMarker.ValueFormatter { _, _ -> segment.title }
        }
        rememberDefaultCartesianMarker(
            label = rememberTextComponent(),
            valueFormatter = segmentValueFormatter,
            labelPosition = LabelPosition.AbovePoint,
        )
    }

    // Keyed on elevationData, so the series is replaced only when the input list changes, not on
    // every recomposition.
    LaunchedEffect(elevationData) {
        modelProducer.runTransaction { lineSeries { series(distanceData, elevationValues) } }
    }

    // Fixed light and dark colours for the dashed guidelines of both axes.
    val gridColor = Color(if (MaterialTheme.colors.isLight) 0xFFF5F6F7 else 0xFF494C50)
    // Positions of the chart points on screen, reported by the chart decoration.
    val chartData = remember { mutableStateOf<ChartData?>(null) }
    // Updated in pixels by onGloballyPositioned on every layout pass. The selected-segment label
    // reads these values to clamp its x and align its bottom with the chart.
    val chartWidth = remember { mutableIntStateOf(0) }
    val chartHeight = remember { mutableFloatStateOf(0f) }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Scrolling is disabled and points are spaced 32dp apart. The area under the line fades
        // from half-alpha brand colour to transparent, with the split at the lowest elevation, or
        // 0.0 when there is no data.
        CartesianChartHost(
            modifier = modifier.onGloballyPositioned { coordinates ->
                chartWidth.intValue = coordinates.size.width
                chartHeight.floatValue = coordinates.size.height.toFloat()
            },
            scrollState = rememberVicoScrollState(scrollEnabled = false),
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(brandColor())),
                            stroke = LineCartesianLayer.LineStroke.Continuous(1f),
                            areaFill = LineCartesianLayer.AreaFill.single(
                                fill = Fill(
                                    DynamicShader.verticalGradient(
                                        intArrayOf(brandColor().copy(alpha = 0.5f).toArgb(), 0)
                                    )
                                ),
                                splitY = { elevationValues.minOrNull() ?: 0.0 },
                            ),
                            dataLabelVerticalPosition = Vertical.Center,
                        )
                    ),
                    pointSpacing = 32.dp,
                    rangeProvider = valueFormatter,
                ),
                startAxis = VerticalAxis.rememberStart(
                    valueFormatter = startAxisValueFormatter,
                    tickLength = 0.dp,
                    guideline = rememberLineComponent(fill = fill(gridColor), shape = Shape.dashed()),
                    itemPlacer = remember { VerticalAxis.ItemPlacer.step({ null }) },
                ),
                bottomAxis = HorizontalAxis.rememberBottom(
                    valueFormatter = bottomAxisValueFormatter,
                    tickLength = 0.dp,
                    guideline = rememberLineComponent(fill = fill(gridColor), shape = Shape.dashed()),
                    itemPlacer = remember { DistanceItemPlacer() },
                ),
                marker = if (segments.isNotEmpty()) {
                    // A touch marker exists only when segments are present. With no segments the
                    // marker is null, so the visibility listener below has nothing to react to.
                    val markerContext = LocalContext.current
                    val isLight = MaterialTheme.colors.isLight
                    val labelBackground = rememberShapeComponent(
                        fill = fill(MaterialTheme.colors.background),
                        shape = Shape.Pill,
                        strokeFill = fill(Color.DarkGray),
                        strokeThickness = 1.dp,
                    )
                    rememberDefaultCartesianMarker(
                        label = rememberTextComponent(
                            color = if (isLight) Color.Black else Color.LightGray,
                            typeface = ResourcesCompat.getFont(markerContext, R.font.bold)!!,
                            textSize = 10.sp,
                            textAlignment = Layout.Alignment.ALIGN_CENTER,
                            lineCount = 2,
                            padding = Dimensions(8f, 4f, 8f, 4f),
                            background = labelBackground,
                            minWidth = TextComponent.MinWidth.fixed(40f),
                        ),
                        valueFormatter = markerValueFormatter,
                        labelPosition = LabelPosition.AroundPoint,
                        guideline = rememberLineComponent(),
                    )
                } else {
                    null
                },
                markerVisibilityListener = remember(onSelect) {
                    // Recreated only when onSelect changes. It reads distanceData and segments
                    // from the composition in which it was created.
                    object : CartesianMarkerVisibilityListener {
                        override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
                            // Example: data x values 0, 1.8, 2.1 and 4.9, with a segment at
                            // converted distance 2.0. The segment snaps to 2.1, since 0.1 < 0.2.
                            // Touching the point at x 2.1 gives distance 2.1, that segment
                            // matches, and onSelect receives it. When no segment snaps to the
                            // touched point, nothing is reported.
                            val x = targets.firstOrNull()?.x ?: return
                            val distance = distanceData.minByOrNull { abs(it - x) } ?: return
                            // Selection matches the segment whose converted distance snaps to the
                            // same data x, the same way its persistent marker is placed.
                            segments.firstOrNull { segment ->
                                distanceData.minByOrNull { abs(it - convertLength(segment.distance)) } == distance
                            }
                                ?.let { onSelect?.invoke(it) }
                        }

                        /**
                         * Hiding the marker does not clear the selection or notify the caller.
                         */
                        override fun onHidden(marker: CartesianMarker) {}
                    }
                },
                decorations = listOf(
                    PositionTrackingDecoration(distanceData, elevationValues) { chartData.value = it }
                ),
                persistentMarkers = { _ ->
                    segments.forEachIndexed { index, segment ->
                        val x = distanceData.minByOrNull { abs(it - convertLength(segment.distance)) }
                            ?: return@forEachIndexed
                        // The marker is drawn at the data x nearest to the segment's converted
                        // distance. If distanceData is empty, the segment is skipped.
                        segmentMarkers[index] at x
                    }
                },
            ),
            modelProducer = modelProducer,
        )

        // Flags are only shown when the chart has no persistent segment markers.
        if (segments.isNotEmpty()) return

        // Holds the id of the flag whose label is showing. rememberSaveable keeps it across
        // configuration changes.
        val selectedSegmentId = rememberSaveable { mutableStateOf<Long?>(null) }
        // Each flag is shifted horizontally to the screen x of the nearest chart point. No flags
        // appear until the decoration has reported positions into chartData.
        primaryArg.forEach { segment ->
            val position = nearestPoint(chartData.value, convertLength(segment.distance))
            if (position != null) {
                RouteFlag(
                    Modifier.graphicsLayer { translationX = position.x },
                    25.dp,
                    segment.title,
                    segment.subtitle,
                    if (segment.isHighlighted) brandColor() else Color.LightGray,
                    { onSelect?.invoke(segment) },
                    { selectedSegmentId.value = segment.id },
                )
            }
        }

        // The effect restarts whenever the id changes, so choosing another flag restarts the
        // three-second timer. Choosing the same flag again leaves the value unchanged, so the
        // running timer continues.
        LaunchedEffect(selectedSegmentId.value) {
            if (selectedSegmentId.value != null) {
                delay(3_000L)
                selectedSegmentId.value = null
            }
        }

        if (selectedSegmentId.value != null) {
            // Because Box is inline, these returns leave ElevationChartSection entirely. This
            // happens when the selected id is not in primaryArg or no point positions are known
            // yet.
            val selectedSegment = primaryArg.firstOrNull { it.id == selectedSegmentId.value } ?: return
            val position = nearestPoint(chartData.value, convertLength(selectedSegment.distance)) ?: return
            // Example: with a width of 1080px and a 20dp inset of 55px at 2.75 density, a point at
            // x 1070 is clamped to 1025, keeping the label from starting past the right edge.
            val edgeInset = with(LocalDensity.current) { 20.dp.toPx() }
            val labelX = position.x.coerceIn(0f, chartWidth.intValue - edgeInset)
            // The label's height is only known inside graphicsLayer, so translationY is computed
            // there. It places the label's bottom edge on the chart's bottom edge.
            val labelModifier = Modifier.graphicsLayer {
                translationX = labelX
                translationY = chartHeight.floatValue - size.height
            }
            val distance = selectedSegment.distance
            // Elevation at the segment, interpolated between the surrounding points.
            val elevation = if (elevationData.isEmpty()) {
                0.0
            } else {
                // Uses raw distances, the same units as selectedSegment.distance. Example: points
                // (1000, 50) and (2000, 70) with distance 1500 give before max 1000 and after min
                // 2000. The span is 1000, so elevation = 20 × 0.5 + 50 = 60. A distance before the
                // first point or after the last takes that end point's elevation.
                val before = elevationData.filter { it.distance <= distance }
                val after = elevationData.filter { it.distance > distance }
                when {
                    before.isEmpty() -> elevationData.first().elevation
                    after.isEmpty() -> elevationData.last().elevation
                    else -> {
                        val lower = before.maxByOrNull { it.distance }!!
                        val upper = after.minByOrNull { it.distance }!!
                        val span = upper.distance - lower.distance
                        if (span > 0.0) {
                            (upper.elevation - lower.elevation) * ((distance - lower.distance) / span) +
                                lower.elevation
                        } else {
                            lower.elevation
                        }
                    }
                }
            }
            // The unconverted distance and interpolated elevation are passed on, and
            // ElevationLabel formats them itself.
            ElevationLabel(
                modifier = labelModifier,
                distance = distance,
                elevation = elevation,
            )
        }
    }
}

/**
 * Renders a 40dp-high bordered rectangle with the formatted distance above the formatted
 * elevation. Text and border use black in light theme and light grey in dark theme.
 */
@Composable
fun ElevationLabel(
    modifier: Modifier,
    distance: Double,
    elevation: Double,
) {
    val context = LocalContext.current
    val isLight = MaterialTheme.colors.isLight
    // The distance is formatted with two decimals, matching the axis and touch marker labels.
    val distanceText = formatDistance(distance, context, false, 2)
    val elevationText = formatElevation(elevation)
    val contentColor = if (isLight) Color.Black else Color.LightGray
    Surface(
        modifier = modifier.height(40.dp).border(1.dp, contentColor, RectangleShape),
        shape = RectangleShape,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = distanceText, color = contentColor)
            Text(text = elevationText.toString(), color = contentColor)
        }
    }
}

/**
 * Shows the chart with no segments or flags, so it has no touch marker, then three
 * caller-formatted strings spread evenly underneath.
 */
@Composable
fun ElevationStats(
    elevationData: List<ElevationPoint>,
    maxElevation: String,
    minElevation: String,
    elevationGain: String,
) {
    Surface(shape = RoundedCornerShape(8.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            // Only elevationData is passed, so segments and primaryArg keep their empty defaults
            // and onSelect stays null.
            ElevationChartSection(elevationData = elevationData)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                Text(maxElevation)
                Text(minElevation)
                Text(elevationGain)
            }
        }
    }
}

/**
 * Lays out two rows of StatisticItems: distance, average speed and estimated finish time, then men
 * and women participant counts.
 */
@Composable
fun RaceStatsRow(
    distance: String?,
    avgSpeed: String,
    estimatedFinish: String?,
    numberOfMenParticipating: String,
    numberOfWomenParticipating: String,
) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // IntrinsicSize.Min gives the row the height of its tallest item, so the VerticalDividers
        // span the items' height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatisticItem(title = stringResource(R.string.settings_unit_distance), value = distance)
            VerticalDivider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            StatisticItem(title = stringResource(R.string.average_speed), value = avgSpeed)
            VerticalDivider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            StatisticItem(title = stringResource(R.string.estimated_finish_time), value = estimatedFinish)
        }
        // Padding of 8dp on every side of an empty spacer leaves a 16dp vertical gap between the
        // two rows.
        Spacer(modifier = Modifier.padding(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatisticItem(
                title = stringResource(R.string.race_detail_statistics_men),
                value = numberOfMenParticipating,
            )
            VerticalDivider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            StatisticItem(
                title = stringResource(R.string.race_detail_statistics_women),
                value = numberOfWomenParticipating,
            )
        }
    }
}

const val NO_FLAGS = 0
const val NO_SIZE = 0
const val NO_INSET = 0
const val NO_OFFSET = 0

/** Returns the screen position of the chart point whose x value is closest to [x]. */
fun nearestPoint(chartData: ChartData?, x: Double): PointPosition? {
    // Returns null when chartData is null or has no points. On equal distances, minByOrNull keeps
    // the first point. x must be in the same converted units as the chart's x values.
    return chartData?.dataPoints?.minByOrNull { abs(it.xValue - x) }?.position
}
