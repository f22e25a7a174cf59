package app.replay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.unit.dp
import app.display.DropdownOptions
import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem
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
 * The replay's line graph: one line per participant's splits in [splits] (their speed or pace, as
 * [option] picks), over the split distances [labels], each in its colour of [colors]. The split
 * [selected] (1-based) is marked; tapping the graph reports the nearest split number to
 * [onSelect].
 */
@Composable
fun ReplayLineGraph(
    splits: List<*>,
    option: RaceReplayLineGraphOptions?,
    labels: List<Long>,
    colors: List<Int>,
    selected: Double?,
    onSelect: (Any?) -> Unit,
) {
    val series = splits.filterIsInstance<CompareParticipantsSplitsItem>().map { item ->
        item.splits.map { split ->
            (if (option == RaceReplayLineGraphOptions.Pace) split.pace else split.speed) ?: 0.0
        }
    }
    val count = labels.size
    Canvas(
        Modifier
            .fillMaxWidth()
            .height(160.dp)
            .pointerInput(count) {
                detectTapGestures { offset ->
                    if (count > 1) {
                        val index = Math.round(offset.x / size.width * (count - 1))
                        onSelect((index + 1).toDouble())
                    }
                }
            },
    ) {
        val max = series.flatten().maxOrNull()?.takeIf { it > 0.0 } ?: return@Canvas
        if (count < 2) return@Canvas
        val stepX = size.width / (count - 1)
        series.forEachIndexed { i, values ->
            val color = Color(colors.getOrElse(i) { 0xFF000000.toInt() })
            for (j in 1 until minOf(values.size, count)) {
                drawLine(
                    color,
                    Offset((j - 1) * stepX, size.height * (1 - (values[j - 1] / max).toFloat())),
                    Offset(j * stepX, size.height * (1 - (values[j] / max).toFloat())),
                    strokeWidth = 4f,
                )
            }
        }
        if (selected != null) {
            val x = ((selected - 1) * stepX).toFloat()
            drawLine(Color.Gray, Offset(x, 0f), Offset(x, size.height), strokeWidth = 2f)
        }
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
