package X1

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The notification settings of the app (AndroidX NotificationManagerCompat) under the short name
 * the code uses: whether notifications are on, and the app's channels.
 */
open class y_2(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    fun getNotificationChannelCompat(channelId: String) = manager.getNotificationChannelCompat(channelId)
}
