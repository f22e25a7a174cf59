package com.garvizo.close.channel.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * A push of the Close channel backend: which channel it is about and whether tapping it opens the
 * channel's info space rather than its messages.
 *
 * The push service asks [from] (RemoteMessage) whether a push is the SDK's; the SDK's pushes carry
 * the channel id in their data under `close_channel_id`. [sendNotification] shows it and puts the
 * channel into the tap intent's extras, where MainActivity finds it again with [from] (Intent).
 */
class CloseChannelNotification(
    val channelId: String,
    val openInInfoView: Boolean,
    val title: String? = null,
    val body: String? = null,
) {

    companion object {
        // Data keys of a Close channel push.
        private const val DATA_CHANNEL_ID = "close_channel_id"
        private const val DATA_INFO_SPACE = "close_info_space"
        private const val DATA_TITLE = "title"
        private const val DATA_BODY = "body"

        // Extras of the intent a tap on the notification sends.
        private const val EXTRA_CHANNEL_ID = "com.garnoro.close.CHANNEL_ID"
        private const val EXTRA_INFO_SPACE = "com.garnoro.close.INFO_SPACE"

        /** The chat notification a push carries, or null when the push is not the SDK's. */
        @JvmStatic
        fun from(message: RemoteMessage): CloseChannelNotification? {
            val data = message.data
            val channelId = data[DATA_CHANNEL_ID]
            if (channelId.isNullOrEmpty()) {
                return null
            }
            return CloseChannelNotification(
                channelId = channelId,
                openInInfoView = data[DATA_INFO_SPACE].toBoolean(),
                title = message.notification?.title ?: data[DATA_TITLE],
                body = message.notification?.body ?: data[DATA_BODY],
            )
        }

        /** The chat notification that a tap opened the app with, or null for any other intent. */
        @JvmStatic
        fun from(intent: Intent?): CloseChannelNotification? {
            val channelId = intent?.getStringExtra(EXTRA_CHANNEL_ID)
            if (channelId.isNullOrEmpty()) {
                return null
            }
            return CloseChannelNotification(
                channelId = channelId,
                openInInfoView = intent.getBooleanExtra(EXTRA_INFO_SPACE, false),
            )
        }
    }

    /**
     * Shows this push on the SDK's messages channel; a tap sends [intent] with the channel's
     * extras added.
     */
    fun sendNotification(context: Context, intent: Intent, iconRes: Int, id: Int, color: Int) {
        val channel = context.getString(R.string.close_notification_messages_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channel) == null) {
                val messagesChannel = NotificationChannel(
                    channel,
                    context.getString(R.string.notification_messages_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                messagesChannel.description = context.getString(R.string.notification_messages_channel_description)
                manager.createNotificationChannel(messagesChannel)
            }
        }

        intent.putExtra(EXTRA_CHANNEL_ID, channelId)
        intent.putExtra(EXTRA_INFO_SPACE, openInInfoView)
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(iconRes)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
