package chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dispatch3.ElevationLine
import app.display.ElevationPoint
import tracking.ParticipantItem

/**
 * The tracking map pager's elevation chart (tracking.TrackingPagerContent): the profile of
 * [elevationData] (elevations along the course, evenly apart) drawn as the build's elevation line,
 * and under it each athlete of [participantPositions] by his initials where his distance from the
 * start lies on the course; a tap on one runs [onParticipantClick] with his item.
 */
@Composable
fun ElevationChart(
    modifier: Modifier,
    elevationData: List<Float>,
    participantPositions: List<ParticipantItem>,
    onParticipantClick: (ParticipantItem) -> Unit,
) {
    BoxWithConstraints(modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        ElevationLine(Modifier, elevationData.mapIndexed { index, elevation -> ElevationPoint(index.toDouble(), elevation.toDouble()) })
        for (item in participantPositions) {
            val participant = item.data.participant
            val fraction = (item.data.timelineDistanceFromStart / participant.raceDistance).coerceIn(0.0, 1.0).toFloat().takeUnless { it.isNaN() } ?: 0f
            Text(
                participant.getInitials(),
                Modifier.offset(x = (maxWidth - 28.dp) * fraction, y = 120.dp).size(28.dp)
                    .background(MaterialTheme.colors.primary, CircleShape).clickable { onParticipantClick(item) }.padding(top = 4.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
