package app.card

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.ui.unit.dp
import app.participants.ParticipantStatusComposable
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import status.StatusIcon

/**
 * A participant row of the participants list as a card: the avatar (its photo over the initials),
 * the name and the start number, the navigation icon, the status line (the first commit's
 * [ParticipantStatusComposable]), the progress bar (during the race), pace and last update. A tap
 * on the card runs [onItemClick].
 */
@Composable
fun ParticipantCard(
    onItemClick: () -> Unit,
    participantName: String,
    initials: String,
    raceNumber: String,
    iconUrl: String?,
    statusText: String,
    statusDotBlinkOn: Boolean,
    progressPercent: Int,
    progressFinishedColor: Color,
    gpsStatus: StatusIcon,
    paceText: String,
    lastUpdatedText: String,
    navIconRes: Int,
    navIconTint: Color,
    itemId: Long,
    participant: Participant,
    raceState: RaceState,
    showPauseButton: Boolean,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onItemClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(40.dp).background(progressFinishedColor, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(initials, color = Color.White)
                    // The avatar photo covers the initials once it has loaded.
                    if (iconUrl != null) {
                        AsyncImage(
                            model = iconUrl,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(participantName)
                    if (raceNumber.isNotEmpty()) Text(raceNumber)
                }
                Icon(painterResource(navIconRes), contentDescription = null, tint = navIconTint)
            }
            // The status line: while the blink is on, a racing athlete's GPS pulse in the colour of
            // his last fix's age (itemId: minutes since it) with the status, or "paused since".
            Crossfade(statusDotBlinkOn, label = "status") { visible ->
                ParticipantStatusComposable(participant, gpsStatus, itemId, raceState, showPauseButton, statusText, statusText)
                    .invoke(visible, currentComposer, 0)
            }
            if (raceState == RaceState.DURING) {
                LinearProgressIndicator(
                    progress = { progressPercent / 100f },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    color = progressFinishedColor,
                )
                Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(paceText)
                    Text(lastUpdatedText)
                }
            }
        }
    }
}
