package app.replay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.compare.RankingChart
import app.display.DropdownOptions
import app.util3.ListUtils
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.CartesianLayerPadding
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import java.util.Locale
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * The replay graph's option picker: [label] shows the chosen option; tapping it lists [options]
 * and picking one reports its index to [onSelect].
 */
@Composable
fun ReplayOptionDropdown(options: DropdownOptions, onSelect: (Int) -> Unit, label: @Composable RowScope.() -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.clickable { expanded = true }) {
        Row(verticalAlignment = Alignment.CenterVertically) { label() }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.items.forEachIndexed { index, item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(index)
                }) { Text(item.text) }
            }
        }
    }
}

/**
 * The replay's line graph, drawn by the first commit's [RankingChart]: one line per participant's
 * splits in [splits] (their speed or pace, as [option] picks, from a 0 at the start), each in its
 * colour of [colors], over the split distances [labels] shown in [unit]. The split [selected]
 * (1-based, so at its x) carries a marker; tapping the graph reports the nearest split number to
 * [onSelect].
 */
@Composable
fun ReplayLineGraph(
    splits: List<*>,
    option: RaceReplayLineGraphOptions,
    unit: UnitDistance,
    labels: List<Long>,
    colors: List<Int>,
    selected: Double?,
    onSelect: (Any?) -> Unit,
) {
    val producer = remember { CartesianChartModelProducer() }
    val series = FragmentManager.findFragment<RaceReplayFragment>(LocalView.current).viewModel.lineGraphData
    LaunchedEffect(splits, option) {
        // [splits] are the compare form of the view model's participant series (ParticipantPassingsLoader),
        // which the builder reads with their splits.
        producer.runTransaction(ReplayLineSeriesBuilder(series.value, option, 0))
    }
    val marker = ListUtils.rememberChartLabel(rememberTextComponent())
    Box(Modifier.pointerInput(labels.size) { detectTapGestures { onSelect(Math.round(it.x / size.width * labels.size).toDouble()) } }) {
        RankingChart.draw(
            colors.map { LineCartesianLayer.rememberLine(fill = LineCartesianLayer.LineFill.single(fill(Color(it)))) },
            producer,
            VerticalAxis.rememberStart(),
            HorizontalAxis.rememberBottom(
                valueFormatter = remember(labels, unit) {
                    CartesianValueFormatter { _, x, _ ->
                        labels.getOrNull(x.toInt() - 1)?.let { String.format(Locale.ROOT, "%.1f", it / unit.length) } ?: "0"
                    }
                },
            ),
            persistentMarkers = { _ -> if (selected != null) marker at selected },
            horizontalLayout = CartesianLayerPadding(),
            fadingEdges = null,
            rangeProvider = CartesianLayerRangeProvider.auto(),
        )
    }
}

/**
 * The replay's split summary under the graph: for each participant of [items] (the markers at
 * the picked split) its name and the split's distance and time, in [unit] (its length is the
 * unit's metres).
 */
@Composable
fun ReplaySplitSummary(modifier: Modifier, unit: nu.veldezo.event_core.data.model.UnitDistance, items: List<*>) {
    androidx.compose.foundation.layout.Column(modifier) {
        items.filterIsInstance<app.display.AthleteParticipantData>().forEach { item ->
            val split = item.splitData
            val distance = split?.let { String.format(java.util.Locale.ROOT, "%.2f", it.distance / unit.length) } ?: "-"
            val time = split?.passing?.let { util.DateFormatter.formatDuration(it) } ?: "-"
            androidx.compose.foundation.layout.Row {
                Text(item.participant.fullName, Modifier.weight(1f), color = Color(item.seriesColor))
                Text("$distance  $time")
            }
        }
    }
}
