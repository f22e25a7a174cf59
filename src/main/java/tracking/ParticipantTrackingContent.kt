/*
 * Builds one participant's tracking card. It collects text, progress, colours and flags from the
 * participant, from a shared stats reference and from two Compose state holders, then hands them
 * all to ParticipantTrackingCard. The stats object is read fresh through its element on each
 * composition, so the card shows whatever another piece of code last stored there. The timer
 * subtitle and the expanded flag are MutableState values, so reading them inside Content makes the
 * card recompose when they change.
 */
package tracking

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import components.ParticipantTrackingCard
import app.display.FavouriteIconStyle
import app.display.GpsEnabledStatus
import app.display.IconStyle
import app.display.ParticipantStats
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.global.Feature
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import theme.ThemeColors

/**
 * statsHolder is a plain Ref, not Compose state, so replacing its element does not by itself
 * trigger recomposition. The new stats appear on the next recomposition, such as one caused by a
 * change to timerTextState or isExpandedState.
 */
internal class ParticipantTrackingContent(
    private val participant: Participant,
    private val isRunning: Boolean,
    private val statsHolder: Ref.ObjectRef<ParticipantStats>,
    private val context: Context,
    private val pace: Double,
    private val trackingMode: IconStyle,
    private val onClick: (Participant) -> Unit,
    private val timeOffset: Long,
    private val timerTextState: MutableState<String>,
    private val isExpandedState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        val initials = participant.getInitials()
        val fullName = participant.getFullName()
        // A running participant gets a status line built with the given pace. Otherwise the
        // distance variant is used and pace is ignored.
        val timerText =
            if (isRunning) {
                statsHolder.element.statusText(context = context, pace = pace)
            } else {
                statsHolder.element.statusTextWithDistance(context = context)
            }
        val positionText = participant.getPositionText()
        val avatarUrl = participant.profile?.avatarUrl
        // Reading .value here subscribes this composable to these states.
        val timerSubtitle = timerTextState.value
        val isExpanded = isExpandedState.value
        val progressFraction = statsHolder.element.progressFraction()
        // This primary theme colour is passed on as the progress colour, not as an icon tint.
        val iconTint = Color(ThemeColors.primary())
        val isRankingsEnabled = Feature.RANKINGS.isEnabled
        val participantStatus = participant.getStatus()
        // This is a when expression over the enum with no else branch, so every ParticipantState
        // must appear. A new state will not compile until it is given a branch here. States with
        // no finish time to show get an empty string.
        val finishText =
            when (statsHolder.element.participant.state) {
                ParticipantState.BEFORE,
                ParticipantState.PAUSED,
                ParticipantState.DID_NOT_FINISH,
                ParticipantState.DISQUALIFIED,
                ParticipantState.DID_NOT_START,
                -> ""

                // While racing or resumed, the formatted finish time fills the expected-finish
                // string resource.
                ParticipantState.DURING, ParticipantState.RESUMED ->
                    context.getString(
                        R.string.tracking_participant_expected_finish_time,
                        statsHolder.element.formatFinishTime(),
                    )

                // After the race or once finished, the same formatted time fills the finish-time
                // resource instead.
                ParticipantState.AFTER,
                ParticipantState.FINISHED,
                -> context.getString(
                    R.string.tracking_participant_finish_time,
                    statsHolder.element.formatFinishTime(),
                )
            }
        val lastUpdatedText = statsHolder.element.lastUpdatedText(context = context)
        val trackingModeIcon = trackingMode.iconRes
        // Only FavouriteIconStyle gets the accent colour. Every other tracking style falls back to
        // the primary colour.
        val trackingModeTint =
            when (trackingMode) {
                FavouriteIconStyle -> Color(ThemeColors.accent())
                else -> Color(ThemeColors.primary())
            }
        val raceState = participant.state.getRaceState()
        // Active means the status equals GpsEnabledStatus exactly. Any other status, including
        // paused, counts as inactive.
        val isActive = participant.getStatus() == GpsEnabledStatus

        ParticipantTrackingCard(
            onClick = { onClick(participant) },
            timerText = timerText,
            name = fullName,
            initials = initials,
            position = positionText,
            avatarUrl = avatarUrl,
            timerTextSubtitle = timerSubtitle,
            isTimerTextSubtitleExpanded = isExpanded,
            progress = progressFraction,
            progressColor = iconTint,
            shouldShowRankings = isRankingsEnabled,
            participantStatus = participantStatus,
            finishTime = finishText,
            lastUpdatedText = lastUpdatedText,
            favouriteIcon = trackingModeIcon,
            favouriteColor = trackingModeTint,
            timeMillis = timeOffset,
            raceState = raceState,
            participant = participant,
            isActive = isActive,
        )
    }
}
