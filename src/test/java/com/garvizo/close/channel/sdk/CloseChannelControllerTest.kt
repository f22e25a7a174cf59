/*
 * Exercises CloseChannelController's registration, channel join, channel listing, channel opening
 * and push registration against a CloserStandIn backend that each test builds fresh and installs
 * with useChatBackend before it fetches the controller. Every controller call reports through
 * callbacks. Each test stores the callback's value in a local variable and waits on it with await,
 * which keeps draining the Robolectric main looper until a value appears. Each test registers a
 * user before the call it checks. It then compares the callback values with what the backend has
 * recorded.
 */
package com.garvizo.close.channel.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.camera.core.impl.utils.executor.g_2
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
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
        // A new backend for every test, installed before getInstance so the controller is fetched
        // only after it is in place.
        backend = CloserStandIn()
        useChatBackend(backend)
        g_2.g = ""
        controller = CloseChannelController.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Pairs with the backend made in setUp, so no backend outlives its test.
        backend.close()
    }

    /**
     * Idles the main looper and reads value every 20 ms for up to 10 s, returning the first
     * non-null result. A callback that delivers null therefore looks the same as one that never
     * fired, and both end in the AssertionError naming what.
     */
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
        // The id arrives only through the success callback, so register blocks until the backend
        // has answered.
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
        // Seeds close code RUN2026; the channel name asserted below comes from this second
        // argument.
        backend.addShow("RUN2026", "City Run 2026")

        val userId = register()
        val channel = join("RUN2026")
        var channels: List<Channel>? = null
        controller.getChannels({ channels = it })

        assertEquals("City Run 2026", channel.name)
        // The list must hold exactly the joined channel, compared by id only.
        assertEquals(listOf(channel.id), await("channels") { channels }.map { it.id })
        // single() also asserts that registration created exactly one backend user.
        assertEquals(userId, backend.users().single().publicId)
        assertEquals("Ann Runner", backend.users().single().nickname)
    }

    /** The join's error paths: an unknown close code, and a channel joined twice. */
    @Test
    fun unknownCodeAndSecondJoinFail() {
        backend.addShow("RUN2026", "City Run 2026")
        register()

        var unknown: CloseChannelError? = null
        // The success callback is empty and the error callback is third, so only an error value
        // ends the wait.
        controller.addChannel("NOPE", { }, { unknown = it })
        assertEquals(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST, await("unknown code") { unknown })

        join("RUN2026")
        var again: CloseChannelError? = null
        controller.addChannel("RUN2026", { }, { again = it })
        assertEquals(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS, await("second join") { again })
        // The rejected second join leaves the backend with the one chat created by the first join.
        assertEquals(1, backend.chats().size)
    }

    /** Opening a channel that the user has not joined fails, and without any channel too. */
    @Test
    fun openingAnUnknownChannelFails() {
        register()
        // A started Activity for openChannelMessagesView; its shadow lets the last assertion
        // confirm that neither failed call launched anything.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var none: CloseChannelError? = null
        // A null channel id while no channel is joined yields NO_CHANNEL_AVAILABLE.
        controller.openChannelMessagesView(activity, null, { }, { none = it })
        assertEquals(CloseChannelError.NO_CHANNEL_AVAILABLE, await("no channel") { none })

        var unknown: CloseChannelError? = null
        // chat-x was never joined, so this id is not found even though the user is registered.
        controller.openChannelMessagesView(activity, "chat-x", { }, { unknown = it })
        assertEquals(CloseChannelError.CHANNEL_ID_NOT_FOUND, await("unknown channel") { unknown })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Push registration hands the token and permission to the chat backend. */
    @Test
    fun registersThePushToken() {
        register()
        var user: UpdatedUser? = null
        controller.registerPushInfo("fcm-token-1", true, { user = it })

        assertEquals("fcm-token-1", await("push registration") { user }.pushToken)
        // The backend keeps the token as firebaseToken on its single user.
        assertEquals("fcm-token-1", backend.users().single().firebaseToken)
    }
}
