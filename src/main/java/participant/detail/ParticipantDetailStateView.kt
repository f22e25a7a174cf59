package participant.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/** The race phase of the participant in the detail sheet's header (shown during and after the race). */
@Composable
fun ParticipantDetailStateView(raceState: RaceState) {
    Text(
        stringResource(
            if (raceState == RaceState.AFTER) R.string.general_participant_status_after_finished
            else R.string.general_live_tracking
        )
    )
}

/** The header's line under the name: the participant's race and start number. */
val Participant.description: String
    get() = listOfNotNull(race?.name, startNumber?.let { "#$it" }).joinToString(" · ")
