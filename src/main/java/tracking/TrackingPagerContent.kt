/*
 * Renders a single pager page, chosen by index from a list of TrackingMapBase items. A participant
 * item becomes a passing card and an elevation item becomes a chart. pageIndex must lie within
 * pages, or the list access throws.
 */
package tracking

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chart.ElevationChart
import components.ParticipantPassingCard

internal class TrackingPagerContent(
    private val pages: List<TrackingMapBase>,
    private val pageContent: (TrackingMapBase) -> Unit,
    private val headerContent: (TrackingMapBase) -> Unit,
) {
    @Composable
    fun HorizontalPageContent(pageIndex: Int) {
        // Clicking a card passes the whole item to headerContent. Clicks on the chart go straight
        // to pageContent.
        when (val item = pages[pageIndex]) {
            is ParticipantItem ->
                ParticipantPassingCard(
                    participant = item.data.participant,
                    isWaiting = item.data.isWaiting,
                    timelineDistanceFromStart = item.data.timelineDistanceFromStart,
                    onParticipantClick = { headerContent(item) },
                )

            is ElevationItem -> {
                // With no elevation data nothing is drawn, so the page stays blank rather than
                // showing an empty 150dp chart.
                if (item.elevationData.isNotEmpty()) {
                    ElevationChart(
                        modifier = Modifier.height(150.dp),
                        elevationData = item.elevationData,
                        participantPositions = item.participantPositions,
                        onParticipantClick = pageContent,
                    )
                }
            }
        }
    }
}
