/*
 * Builds the values for one ParticipantCard from a participant and its latest stats, then renders
 * the card. The status text depends on the race state. Progress, pace and last-update text come
 * from whatever element progressRef holds at composition time. The blink flag comes from
 * avatarBlinkState. A click goes to the view holder's onItemClick with this participant.
 */
package app.participants

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.card.ParticipantCard
import app.display.GpsEnabledStatus
import app.display.HighlightedIconStyle
import app.display.IconStyle
import app.display.ParticipantStats
import app.theme.ThemeColors
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState

/**
 * Participant row content for the list: name, time, pace, progress and click.
 */
@Composable
fun ParticipantCardContent(
    participant: Participant,
    progressRef: Ref.ObjectRef<ParticipantStats>,
    context: Context,
    navIcon: IconStyle,
    viewHolder: ParticipantComposeViewHolder,
    itemId: Long,
    avatarBlinkState: MutableState<Boolean>,
) {
    val initials = participant.getInitials()
    val state = participant.state
    val participantName = participant.getFullName()
    val iconUrl = participant.profile?.avatarUrl

    // No text is shown before the start. During the race the running time is shown. After the race
    // the time is shown only if the participant did not fail to finish and was not disqualified.
    val statusText =
        when (state.raceState) {
            RaceState.BEFORE -> ""

            RaceState.DURING -> participant.getFormattedTime()

            RaceState.AFTER -> {
                // For example, a participant whose state is DISQUALIFIED gets an empty status once
                // the race is over.
                if (state == ParticipantState.DID_NOT_FINISH ||
                    state == ParticipantState.DISQUALIFIED
                ) {
                    ""
                } else {
                    participant.getFormattedTime()
                }
            }
        }

    // Reading .value during composition subscribes the card to the blink state, so each toggle
    // recomposes it.
    val statusDotBlinkOn = avatarBlinkState.value
    // progressRef is a plain Ref, so a new element alone does not recompose the card. The stats
    // shown are the ones present at the last recomposition.
    val progressPercent = progressRef.element.progressPercent()
    val progressFinishedColor = Color(ThemeColors.primary())
    val gpsStatus = participant.getGpsStatus()
    val paceText = progressRef.element.formatPace(context, null)
    val lastUpdatedText = progressRef.element.lastUpdatedText(context)
    val navIconRes = navIcon.iconRes
    // Only HighlightedIconStyle gets the accent tint. Every other IconStyle uses the primary
    // color.
    val navIconTint =
        if (navIcon == HighlightedIconStyle) {
            Color(ThemeColors.accent())
        } else {
            Color(ThemeColors.primary())
        }
    val raceState = state.raceState
    // A missing race number is shown as an empty string.
    val raceNumber = participant.raceNumber ?: ""
    // The pause button shows only when the GPS status equals GpsEnabledStatus.instance.
    val showPauseButton = participant.getGpsStatus() == GpsEnabledStatus.instance

    // Keying remember on the view holder and the participant keeps the same click lambda across
    // recompositions until either one changes.
    val onItemClick =
        remember(viewHolder, participant) {
            { viewHolder.onItemClick(participant) }
        }

    // The arguments are positional, so their order must match ParticipantCard's parameter list.
    ParticipantCard(
        onItemClick,
        participantName,
        initials,
        raceNumber,
        iconUrl,
        statusText,
        statusDotBlinkOn,
        progressPercent,
        progressFinishedColor,
        gpsStatus,
        paceText,
        lastUpdatedText,
        navIconRes,
        navIconTint,
        itemId,
        participant,
        raceState,
        showPauseButton,
    )

}
