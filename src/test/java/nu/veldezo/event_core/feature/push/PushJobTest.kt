/*
 * Feeds pushes and a new token straight into the app's PushMessageService after AppStart.launch
 * has started the app against an ApiStandIn. It then checks Robolectric's notification shadow, the
 * Intent inside a notification's tap, the default preferences and the requests the ApiStandIn
 * received. Each test builds its own ApiStandIn through api(), closes it with use, and waits with
 * AppStart.idleUntil before its checks.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.display.ArticleAction
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 65: pushes as Firebase hands them to the app's PushMessageService (the messaging stand-in
 * gives the message and the token), after the app's start: an article push becomes a shown
 * notification whose tap opens the main screen with the article action, also after a later push; a new token is stored
 * and registered with the API.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    /**
     * Event 183 plus the two answers the push paths need: an empty data object for the token POST,
     * and article 12 for the article the first push targets. The route keys leave out the /v1/
     * prefix that the received paths carry.
     */
    private fun api() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf(
            "POST push-tokens" to """{"data":{}}""",
            "GET events/183/articles/12" to """{"id":12,"type":"general","image_url":null,"title":"New route","subtitle":"Changes",
                "contents":"The course now passes the harbour","btn_text":null,"btn_url":null,
                "published_from":"2026-09-19T07:30:00Z","featured":false,"sponsored":false}""",
        ),
    )

    @Test
    fun articlePushIsShownAndItsTapOpensTheArticle() = api().use { api ->
        val main = AppStart.launch(api)
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(
                mapOf(
                    "event_id" to "183", "notification_id" to "5", "category" to "article",
                    "click_target_data" to """{"click_target":"article","article_id":12}""",
                ),
                RemoteMessage.Notification("New route", "Read about the new route"),
            )
        )
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The data's notification_id "5" is the id looked up here, so the wait ends once that push
        // is posted.
        AppStart.idleUntil { notifications.getNotification(5) != null }
        // A later push (a general one) gets its own notification and leaves the article's tap as it was.
        service.onMessageReceived(
            RemoteMessage(
                mapOf("event_id" to "183", "notification_id" to "6", "category" to "general"),
                RemoteMessage.Notification("Bag drop moved", "Now at gate C"),
            )
        )
        AppStart.idleUntil { notifications.getNotification(6) != null }
        // Read again after the second push: the notification posted under id 6 must not replace or
        // alter the one under id 5.
        val shown = notifications.getNotification(5)
        assertEquals("New route", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("live_tracking", shown.channelId)
        // The shadow gives back the Intent wrapped in the notification's content PendingIntent,
        // which is what a tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("183", tap.getStringExtra("event_id"))
        // 12 comes from article_id in the click_target_data JSON. ArticleAction is compared by
        // equals after its round trip through the Intent extras.
        assertEquals(ArticleAction(12), tap.getParcelableExtra<ArticleAction>("extra_notification_action"))

        // The mask keeps only the clear-task bit, so other flags don't matter. For example, flags
        // holding both NEW_TASK and CLEAR_TASK still yield CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("nu.veldezo.event_core.feature.main.MainActivity", tap.component?.className)
    }

    @Test
    fun newTokenIsStoredAndRegistered() = api().use { api ->
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppStart.launch(api)
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        service.onNewToken("token-1")
        AppStart.idleUntil { api.received.any { it.path.startsWith("/v1/push-tokens") } }
        println("PushJobTest: token calls ${api.received.filter { "push" in it.path }.joinToString { it.method + " " + it.path + " " + it.body }}")
        assertEquals("token-1", app.prefs.AppPreferences.defaultPreferences.getString("push_token", null))
        // Besides the path, the request must be a POST whose body contains the new token string.
        assertTrue(api.received.any { it.method == "POST" && it.path.startsWith("/v1/push-tokens") && "token-1" in it.body })
    }
}
