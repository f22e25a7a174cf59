/*
 * Data-free parcelable notification action; as a data object, toString prints its name.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data object GlobalLiveTracking : NotificationAction
