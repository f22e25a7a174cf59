/*
 * Parcelable notification action naming one participant within one race by their ids.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class LiveTracking(
    val participantId: Long,
    val raceId: Long,
) : NotificationAction
