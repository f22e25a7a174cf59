/*
 * Draws a full-width 40 dp status bar for one participant, tinted by the race state, the GPS
 * status and the seconds since the last update. With GPS in use it shows a pulsing badge and a
 * status line. Otherwise it shows a title and subtitle that fade once the update is a minute old.
 */
package tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import components.PulsarIcon
import domain.ActiveGpsStatus
import domain.NoGpsStatus
import domain.PausedGpsStatus
import formatting.toTimeString
import gps.GpsStatus
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class RaceStatusContent(
    private val raceState: RaceState?,
    private val participant: Participant,
    private val status: GpsStatus,
    private val durationSeconds: Long,
    private val isEnabled: Boolean,
    private val statusText: String,
    private val showTitle: Boolean,
    private val title: String,
    private val subtitle: String,
) {
    /**
     * The enabled argument gates both the colour and the layout, while the isEnabled field only
     * decides whether the badge pulses.
     */
    @Composable
    operator fun invoke(enabled: Boolean) {
        // Outdated or disabled colours only apply to an active GPS status that has not updated for a while
        val color = if (enabled && raceState == RaceState.DURING && participant.gpsStatus != NoGpsStatus) {
            colorResource(
                if (status == ActiveGpsStatus && durationSeconds > 15L) {
                    // For an active status, 30 s gives gps_outdated, 60 s or more gives
                    // gps_disabled, and 15 s or less keeps the status's own colour.
                    if (durationSeconds < 60L) R.color.gps_outdated else R.color.gps_disabled
                } else {
                    status.colorRes
                }
            )
        } else {
            // The background below replaces this alpha with 0.3, so the 0.12 tint only shows in
            // the status text colour.
            MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(40.dp)
                .background(color.copy(alpha = 0.3f), RectangleShape)
                .padding(start = 28.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the colour choice, this branch does not check the race state. Before or after
            // the race, the badge and text still show, in the neutral tint.
            if (enabled && participant.gpsStatus != NoGpsStatus) {
                PulsarIcon(paused = !isEnabled) {
                    with(PulsarIconContent(color, status)) {
                        Content()
                    }
                }
                val text = if (status is PausedGpsStatus) {
                    // The value is read once into a local so the null check and the formatted time
                    // use the same value. Without a pause time, the message is formatted with
                    // nothing in place of the time.
                    val pausedAt = participant.pausedAt
                    stringResource(
                        R.string.general_participant_status_paused,
                        if (pausedAt != null) pausedAt.toTimeString() else ""
                    )
                } else {
                    statusText
                }
                Text(
                    text,
                    color = color,
                    style = MaterialTheme.typography.subtitle1
                )
            } else {
                // The title keeps its slot even when hidden. With 75 seconds since the update both
                // texts draw at half opacity, and with 59 seconds at full opacity.
                Text(
                    if (showTitle) title else "",
                    modifier = Modifier.alpha(if (durationSeconds >= 60L) 0.5f else 1f),
                    style = MaterialTheme.typography.h5
                )
                Text(
                    subtitle,
                    modifier = Modifier.alpha(if (durationSeconds >= 60L) 0.5f else 1f),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
