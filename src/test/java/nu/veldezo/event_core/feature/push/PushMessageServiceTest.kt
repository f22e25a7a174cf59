package nu.veldezo.event_core.feature.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import app.app.component.BaseUrls
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.RestApiStandIn

/**
 * Job 65, its error path: an article push with no usable article id (neither in its click target
 * nor in its data) is still shown, on the general channel (the job test takes the article push with an id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class PushMessageServiceTest {

    private val server = RestApiStandIn()

    @Before
    fun pointTheApiAtTheStandIn() {
        BaseUrls.api = server.url()
    }

    @After
    fun stop() = server.close()

    private fun receive(data: Map<String, String>): android.app.Notification {
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data, RemoteMessage.Notification("Athlete update", "Passed 10 km")))
        ShadowLooper.idleMainLooper()
        val manager = RuntimeEnvironmentHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(data["notification_id"]!!.toInt())
    }

    @Test
    fun anArticleTargetWithoutAnIdFallsBackToTheGeneralChannel() {
        val n = receive(mapOf("notification_id" to "8", "click_target_data" to """{"click_target":"article"}"""))
        assertEquals("general", n.channelId)
    }

    private object RuntimeEnvironmentHolder {
        val context: Context get() = org.robolectric.RuntimeEnvironment.getApplication()
    }
}
