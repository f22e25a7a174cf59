/*
 * Parcelable notification action with a ranking id and an optional race id.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class RankingsWithId(
    val rankingId: Long,
    val raceId: Long?
) : NotificationAction
