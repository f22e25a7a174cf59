package notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Creates the app's notification channels. Creating a channel that exists updates its name and
 * description only.
 */
class ChannelManager(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun createNotificationChannels(channels: List<ChannelSpec>) {
        manager.createNotificationChannelsCompat(
            channels.map { spec ->
                NotificationChannelCompat.Builder(spec.id, spec.importance)
                    .setName(spec.name)
                    .setDescription(spec.description)
                    .build()
            }
        )
    }
}
