package com.garvizo.close.channel.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import org.robolectric.RuntimeEnvironment
import com.garnoro.close.ui.chat.ChatActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CloserStandIn
import standin.useChatBackend

/**
 * The chat jobs through the SDK facade (CloseChannelController) against the chat backend
 * stand-in (on a free port, which the app's chat-backend setting points at).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseChannelControllerTest {

    private lateinit var backend: CloserStandIn
    private lateinit var controller: CloseChannelController

    @Before
    fun setUp() {
        backend = CloserStandIn()
        useChatBackend(backend)
        g_2.g = ""
        controller = CloseChannelController.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun <T> await(what: String, value: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun register(): String {
        var id: String? = null
        controller.registerUser("device_42_183", "Ann Runner", { id = it })
        return await("registration") { id }
    }

    private fun join(code: String): Channel {
        var channel: Channel? = null
        controller.addChannel(code, { channel = it })
        return await("join") { channel }
    }

    /** Job 59: the user is registered, the event's channel is joined by its close code and listed. */
    @Test
    fun registersJoinsAndListsTheEventChannel() {
        backend.addShow("RUN2026", "City Run 2026")

        val userId = register()
        val channel = join("RUN2026")
        var channels: List<Channel>? = null
        controller.getChannels({ channels = it })

        assertEquals("City Run 2026", channel.name)
        assertEquals(listOf(channel.id), await("channels") { channels }.map { it.id })
        assertEquals(userId, backend.users().single().publicId)
        assertEquals("Ann Runner", backend.users().single().nickname)
    }

    /** The join's error paths: an unknown close code, and a channel joined twice. */
    @Test
    fun unknownCodeAndSecondJoinFail() {
        backend.addShow("RUN2026", "City Run 2026")
        register()

        var unknown: CloseChannelError? = null
        controller.addChannel("NOPE", { }, { unknown = it })
        assertEquals(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST, await("unknown code") { unknown })

        join("RUN2026")
        var again: CloseChannelError? = null
        controller.addChannel("RUN2026", { }, { again = it })
        assertEquals(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS, await("second join") { again })
        assertEquals(1, backend.chats().size)
    }

    /** Opening a channel that the user has not joined fails, and without any channel too. */
    @Test
    fun openingAnUnknownChannelFails() {
        register()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var none: CloseChannelError? = null
        controller.openChannelMessagesView(activity, null, { }, { none = it })
        assertEquals(CloseChannelError.NO_CHANNEL_AVAILABLE, await("no channel") { none })

        var unknown: CloseChannelError? = null
        controller.openChannelMessagesView(activity, "chat-x", { }, { unknown = it })
        assertEquals(CloseChannelError.CHANNEL_ID_NOT_FOUND, await("unknown channel") { unknown })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Job 58: the event's channel opens in ChatActivity, lists the organiser's messages and sends one. */
    @Test
    fun opensTheChannelListsMessagesAndSends() {
        val show = backend.addShow("RUN2026", "City Run 2026", backgroundColor = "102030")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        register()
        val channel = join("RUN2026")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        var opened = false
        controller.openChannelMessagesView(host, channel.id, { opened = true })
        await("open") { if (opened) true else null }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        val list = chat.findViewById<LinearLayout>(R.id.close_channel_messages)!!
        await("messages") { if (list.childCount == 1) true else null }
        assertEquals("Welcome to the City Run!", (list.getChildAt(0) as TextView).text.toString())

        chat.findViewById<EditText>(R.id.close_channel_input)!!.setText("Where is the bag drop?")
        chat.findViewById<Button>(R.id.close_channel_send)!!.performClick()
        await("sent message") { if (list.childCount == 2) true else null }
        assertEquals("Where is the bag drop?", (list.getChildAt(1) as TextView).text.toString())
        assertEquals("Where is the bag drop?", backend.sentMessages().single().body)
    }

    /** A chat push opens the channel's info space: only the pinned info messages, no input. */
    @Test
    fun chatPushOpensTheInfoSpace() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        register()
        val channel = join("RUN2026")
        val push = Intent()
            .putExtra("com.garnoro.close.CHANNEL_ID", channel.id)
            .putExtra("com.garnoro.close.INFO_SPACE", true)
        val notification = assertNotNullAndGet(CloseChannelNotification.from(push))
        assertTrue(notification.openInInfoView)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        var opened = false
        controller.openChannelInfoView(host, notification.channelId, { opened = true })
        await("open") { if (opened) true else null }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = chat.findViewById<LinearLayout>(R.id.close_channel_messages)!!
        await("info messages") { if (list.childCount == 1) true else null }

        assertEquals("Start at 9:00, Main Square", (list.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, chat.findViewById<View>(R.id.close_channel_input_bar)!!.visibility)
    }

    /** Push registration hands the token and permission to the chat backend. */
    @Test
    fun registersThePushToken() {
        register()
        var user: UpdatedUser? = null
        controller.registerPushInfo("fcm-token-1", true, { user = it })

        assertEquals("fcm-token-1", await("push registration") { user }.pushToken)
        assertEquals("fcm-token-1", backend.users().single().firebaseToken)
    }

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }
}
