package participant.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.content.ContentRenderer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * The sheet's section under the header during and after the race: the elevation of the
 * participant's race (ContentRenderer kind 13; its profile, while he races his elevation, gain and
 * grade), nothing while the race has no profile.
 */
@Composable
fun ParticipantDetailBottomSheetFragment.ParticipantDetailStateView(raceState: RaceState) {
    ContentRenderer(13, this, raceState).invoke(currentComposer, 0)
}

/** The header's line under the name: the participant's race and start number. */
val Participant.description: String
    get() = listOfNotNull(race?.name, startNumber?.let { "#$it" }).joinToString(" · ")
