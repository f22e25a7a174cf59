/*
 * Another data-free parcelable notification action, held as one shared instance.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
object FlatAction : NotificationAction
