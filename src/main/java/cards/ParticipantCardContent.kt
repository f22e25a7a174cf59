package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.display.AddIconStyle
import app.display.HighlightedIconStyle
import app.display.ParticipantStats
import app.participants.ParticipantComposeViewHolder
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant

/**
 * The content of a participant list row's ComposeView ([kind] 17: the participants list): the
 * participant card with the participant's current stats; a followed participant's navigation icon
 * is highlighted.
 */
@Suppress("UNUSED_PARAMETER")
fun ParticipantCardContent(
    kind: Int,
    participant: Participant,
    holder: ParticipantComposeViewHolder,
): @Composable () -> Unit = {
    val context = LocalContext.current
    val progressRef = remember(participant) {
        Ref.ObjectRef<ParticipantStats>().apply { element = participant.stats() }
    }
    val blinkState = remember { mutableStateOf(false) }
    val navIcon = if (participant.isFollowing) HighlightedIconStyle else AddIconStyle.instance
    app.participants.ParticipantCardContent(
        participant, progressRef, context, navIcon, holder, participant.id, blinkState,
    )
}
