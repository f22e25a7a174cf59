package model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/** Opens the event's official results (the rankings). */
@Parcelize
object OfficialResults : NotificationAction

/** Opens the event's timeline. */
@Parcelize
object TimelineAction : NotificationAction

/** Opens the event's rankings. */
@Parcelize
object RankingAction : NotificationAction

/** Opens one participant; both ids are needed to find the participant in its race. */
@Parcelize
data class ParticipantAction(
    val participantId: Long,
    val raceId: Long,
) : NotificationAction
