/*
 * Parcelable notification action that carries a single participant id.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class ParticipantDetail(
    val participantId: Long
) : NotificationAction
