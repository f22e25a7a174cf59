package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.prefs.AppPreferences
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import format.formatDistance
import nu.veldezo.event_core.data.model.Participant

/**
 * A followed athlete's card on the tracking map's pager (tracking.TrackingPagerContent): his name
 * and start number, and his status: waiting at a timing loop ([isWaiting], the loop's distance
 * from the start) or, as his stats word it, with [timelineDistanceFromStart] as his distance. A tap
 * runs [onParticipantClick].
 */
@Composable
fun ParticipantPassingCard(
    participant: Participant,
    isWaiting: Boolean,
    timelineDistanceFromStart: Double,
    onParticipantClick: () -> Unit,
) {
    val context = LocalContext.current
    val status = if (isWaiting) {
        context.getString(
            R.string.tracking_participant_waiting,
            timelineDistanceFromStart.formatDistance(context, round = false),
            context.getString(AppPreferences.distanceUnit.unitResId),
        )
    } else {
        participant.computeProgress().statusText(context, distanceValue = timelineDistanceFromStart)
    }
    Column(Modifier.fillMaxWidth().clickable(onClick = onParticipantClick).padding(16.dp)) {
        Text(listOfNotNull(participant.startNumber?.let { "#$it" }, participant.fullName).joinToString(" "), style = MaterialTheme.typography.body1)
        Text(status, style = MaterialTheme.typography.body2)
    }
}
