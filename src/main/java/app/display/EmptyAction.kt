/*
 * Parcelable notification action singleton that carries no data of its own.
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
object EmptyAction : NotificationAction
