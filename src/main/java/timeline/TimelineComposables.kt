/*
 * Renders a timeline header's statistics as a padded full-width column: an optional title, then a
 * wrapping row of statistic items, then optional bottom spacing.
 */
package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.BasicStatistics
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

@Composable
fun TimelineStatistics(
    modifier: Modifier = Modifier,
    statistics: TimelineHeaderComponent.Statistics,
    addBottomSpacing: Boolean
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The title is optional; when it is null, the column starts directly with the statistics
        // row.
        statistics.title?.let {
            Text(it, style = MaterialTheme.typography.subtitle1)
        }
        StatisticsRow(statistics.items)
        // This 16 dp is added on top of the column's own 16 dp bottom padding.
        if (addBottomSpacing) {
            Spacer(Modifier.height(16.dp))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatisticsRow(list: List<BasicStatistics>) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Kind 0 makes FlowRowContent treat the list as statistics with dividers between them.
        // SpaceBetween spreads the items and dividers across the full width.
        FlowRowContent(list, 0)
    }
}
