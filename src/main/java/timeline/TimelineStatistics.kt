/*
 * Lays out one statistics block of the timeline header in a single composable, drawn entirely from
 * the given Statistics model with no state of its own.
 */
package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

/**
 * The timeline header's statistics row: the optional title, then each statistic's value over its
 * subtitle, side by side; [addBottomSpacing] adds space under the last header item.
 */
@Composable
fun TimelineStatistics(statistics: TimelineHeaderComponent.Statistics, addBottomSpacing: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // A null title emits nothing, so the row sits directly under the column's top edge.
        statistics.title?.let { Text(text = it, fontWeight = FontWeight.Bold) }
        // SpaceEvenly splits leftover width into equal gaps before, between and after the items;
        // three statistics give four equal gaps.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            statistics.items.forEach { item ->
                Column {
                    // The value is shown through toString, so its format comes from the value's
                    // own type.
                    Text(text = item.value.toString(), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(text = item.subtitle)
                }
            }
        }
        // The spacer sits inside the padded column, so it adds height below the row but no width.
        if (addBottomSpacing) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
