package com.garnoro.close.ui.chat

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.FragmentActivity
import com.garnoro.close.application.BackgroundService
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CloserStandIn
import standin.useChatBackend

/**
 * The chat jobs from the app's start: the launcher starts the app on event 183 (which has a chat,
 * close code RUN2026), the chat backend stand-in (on a free port, which the app's chat-backend
 * setting points at) holds the organiser's show.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    private lateinit var backend: CloserStandIn
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        backend = CloserStandIn()
        useChatBackend(backend)
        g_2.g = ""
        val event = ApiStandIn.event(183, "City Run").replace("\"features\"", "\"close_code\":\"RUN2026\",\"features\"")
        api = ApiStandIn(mapOf(183L to event))
    }

    @After
    fun tearDown() {
        backend.close()
        api.close()
    }

    /** The event's channel, once the app has registered the device user and joined it (job 59). */
    private fun joinedChannel(): CloserStandIn.Chat {
        AppStart.idleUntil { backend.chats().isNotEmpty() }
        return backend.chats().single()
    }

    private fun messages(chat: FragmentActivity, count: Int): List<String> {
        val list = chat.findViewById<LinearLayout>(R.id.close_channel_messages)!!
        AppStart.idleUntil { list.childCount == count }
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /** The chat screen [from] started, once it has (other activities it starts are passed over). */
    private fun startedChat(from: android.app.Activity, timeoutMillis: Long = 20_000): Intent? {
        var chat: Intent? = null
        AppStart.idleUntil(timeoutMillis) {
            generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == ChatActivity::class.java.name }
                ?.let { chat = it }
            chat != null
        }
        return chat
    }

    /** Job 59: the timeline's load registers the device user with the chat and joins the event's channel. */
    @Test
    fun timelineLoadJoinsTheEventChannel() {
        backend.addShow("RUN2026", "City Run 2026")
        AppStart.launch(api)

        val chat = joinedChannel()
        val user = backend.users().single()
        assertTrue(user.uniqueId!!, user.uniqueId!!.endsWith("_-1_183"))
        AppStart.idleUntil { chat.storage.isNotEmpty() }
        assertEquals("", chat.storage["profile_id"])
        assertTrue(chat.storage["role"]!!.isNotEmpty())
    }

    /** Job 58 (and 61): the timeline's chat card opens the event's channel; the user reads and sends. */
    @Test
    fun timelineChatCardOpensTheChannel() {
        val show = backend.addShow("RUN2026", "City Run 2026", backgroundColor = "102030")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        val main = AppStart.launch(api)
        joinedChannel()

        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(main)!!).setup().get()
        assertEquals(listOf("Welcome to the City Run!"), messages(chat, 1))

        chat.findViewById<EditText>(R.id.close_channel_input)!!.setText("Where is the bag drop?")
        chat.findViewById<Button>(R.id.close_channel_send)!!.performClick()
        assertEquals("Where is the bag drop?", messages(chat, 2)[1])
        assertEquals("Where is the bag drop?", backend.sentMessages().single().body)

        // Job 61: while the chat is on screen its background (socket) service runs.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(BackgroundService::class.java.name, service.component!!.className)
    }

    /** Job 58 by push: a tap on a chat push opens the app's main screen, which opens the channel's info space. */
    @Test
    fun chatPushTapOpensTheInfoSpace() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        val main = AppStart.launch(api)
        val channel = joinedChannel()

        val tap = Intent(main, main.javaClass)
            .putExtra("com.garnoro.close.CHANNEL_ID", channel.publicId)
            .putExtra("com.garnoro.close.INFO_SPACE", true)
        val opened = Robolectric.buildActivity(main.javaClass, tap).setup().get()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(opened)!!).setup().get()

        assertEquals(listOf("Start at 9:00, Main Square"), messages(chat, 1))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.close_channel_input_bar)!!.visibility)
    }

    /** Without a joined channel the chat card opens nothing. */
    @Test
    fun chatCardWithoutAChannelOpensNothing() {
        val main = AppStart.launch(api)
        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        assertTrue(startedChat(main, 3_000) == null)
    }
}
