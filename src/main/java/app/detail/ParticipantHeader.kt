/*
 * Turns a Participant and its Event into the values a ShareResultCard needs, then draws that card.
 * It works out the finish time text, pace, unit label, theme colour and a flat list of sponsor
 * logos, and passes the timings through unchanged. The card receives a capturable modifier, so the
 * given CaptureController can snapshot it.
 */
package app.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.ParticipantStats
import app.settings.distanceUnit
import app.share.ShareResultCard
import app.theme.primaryColor
import app.util.formatDuration
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import java.time.Duration

@Composable
fun ParticipantHeader(
    captureController: CaptureController,
    participant: Participant,
    detailedTime: Boolean,
    paceFormatter: ParticipantStats,
    event: Event,
    sponsorsUpdates: List<ListUpdate.Sponsors>,
    timings: List<TimingsData>
) {
    // capturable is applied after the 32dp horizontal padding, and ShareResultCard receives the
    // whole chain.
    val modifier = Modifier
        .padding(horizontal = 32.dp)
        .capturable(captureController)

    // A race, event name or location that is null is shown as "NA".
    val raceName = participant.race?.name ?: "NA"
    val participantName = participant.fullName

    // Negative or implausibly long durations are shown as zero
    val finishTime = participant.finishTime
    var time = "00:00:00"
    if (finishTime != null) {
        val duration = Duration.between(participant.startTime, finishTime)
        // toHours truncates, so a duration of 1000 h 59 min still counts as 1000 and passes, while
        // 1001 h falls back to zeros.
        val formatted = if (!duration.isNegative && duration.toHours() <= 1000L) {
            formatDuration(duration, detailedTime, locale = null)
        } else {
            "00:00:00"
        }
        // If formatDuration returns null, time keeps its "00:00:00" default.
        if (formatted != null) {
            time = formatted
        }
    }

    val pace = paceFormatter.formattedPace()
    val eventName = event.name ?: "NA"
    val eventLocation = event.location ?: "NA"
    val unitLabel = stringResource(distanceUnit().unitResId)
    val color = Color(primaryColor())

    // The logos of every update are joined in order, and duplicates are kept.
    val sponsorLogos = sponsorsUpdates.flatMap { update ->
        update.items.map { sponsor -> sponsor.logo }
    }

    ShareResultCard(
        modifier,
        raceName,
        participantName,
        time,
        pace,
        eventLocation,
        eventName,
        unitLabel,
        color,
        timings,
        sponsorLogos
    )
}
