package Ug

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Handles the pushes PushMessageService hands on: messages with a notification payload are built
 * into a notification and shown; data messages without one are silent pushes.
 */
object NotificationHandler {

    /**
     * Builds the notification for [message] (with the participant of its "participant" JSON, if
     * any) and shows it under its notification_id, or -1 when that is missing.
     */
    @SuppressLint("MissingPermission")
    suspend fun handleMessage(service: PushMessageService, message: RemoteMessage) {
        val participant = message.data["participant"]?.let { json ->
            try {
                service.moshi.adapter(Participant::class.java).fromJson(json)
            } catch (e: Exception) {
                null
            }
        }
        val notification = service.processPushData(message, participant)
        val id = message.data["notification_id"]?.toIntOrNull() ?: -1
        NotificationManagerCompat.from(service).notify(id, notification)
    }

    /** A data message: its "body" is the silent push's payload, its category the action. */
    suspend fun handleData(category: String, service: PushMessageService, data: Map<String, String>) {
        service.handleSilentPush(category, data["body"])
    }
}
