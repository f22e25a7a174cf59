/*
 * Turns FCM RemoteMessages and Intents into CloseChannelNotification values. Only data carrying
 * close_channel_id yields one; anything else gives null. The first test posts a notification and
 * then parses the Intent inside its PendingIntent, showing that the channel survives the round
 * trip from push to tap.
 */
package com.garvizo.close.channel.sdk

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat pushes (job 58 reached by push): shown by the SDK, and the tap hands MainActivity the channel to open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseChannelNotificationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun chatPushIsShownAndItsTapOpensTheChannel() {
        // The notification part supplies the title and text, and close_info_space "true" should
        // become openInInfoView.
        val push = RemoteMessage(
            mapOf("close_channel_id" to "ch-42", "close_info_space" to "true"),
            RemoteMessage.Notification("Race day", "Start moved to 9:00")
        )

        val notification = CloseChannelNotification.from(push)!!
        // The Intent passed here is the one the tap later delivers, and from(tap) below must find
        // the channel in it.
        notification.sendNotification(context, Intent("open.app"), R.drawable.check_line_24, 1, Color.RED)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.close_notification_messages_channel_id), shown.channelId)
        assertEquals("Race day", shadowOf(shown).contentTitle)
        assertEquals("Start moved to 9:00", shadowOf(shown).contentText)

        // savedIntent is the Intent wrapped in contentIntent. Parsing it again must give back
        // ch-42 and the info-view flag.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val opened = CloseChannelNotification.from(tap)!!
        assertEquals("ch-42", opened.channelId)
        assertTrue(opened.openInInfoView)
    }

    @Test
    fun appPushesAndPlainLaunchesAreNotTheSdks() {
        // The app's own pushes go on to its handlers.
        assertNull(CloseChannelNotification.from(RemoteMessage(mapOf("category" to "general"), null)))
        assertNull(CloseChannelNotification.from(Intent(Intent.ACTION_MAIN)))
        assertNull(CloseChannelNotification.from(null as Intent?))
    }

    @Test
    fun dataOnlyPushOpensMessagesAndTakesItsTextFromTheData() {
        // There is no notification part, so title and body must come from the data keys, and
        // without close_info_space openInInfoView is false.
        val push = RemoteMessage(mapOf("close_channel_id" to "ch-7", "title" to "Organiser", "body" to "Hi"), null)

        val notification = CloseChannelNotification.from(push)!!

        assertFalse(notification.openInInfoView)
        assertEquals("Organiser", notification.title)
        assertEquals("Hi", notification.body)
    }
}
