package analytics

import theme.ThemeColors
import tracking.AnalyticsEvent

/**
 * The analytics parameters of a participant detail event: the participant's id with the current
 * event's id and name (an event id of -1 and an empty name are sent as missing values, as in
 * app.analytics.StandardEvent).
 */
class ParticipantEventData(participantId: Long) : AnalyticsEvent(
    mapOf(
        "participant_id" to participantId.toString(),
        "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
        "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() },
    )
)

/** The same parameters under the name the participant detail sheet uses. */
typealias ParticipantEventParams = ParticipantEventData
