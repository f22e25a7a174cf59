package com.garnoro.close.application

import android.app.Application
import com.garvizo.close.channel.sdk.CloseChannelController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CloserStandIn
import standin.useChatBackend

/**
 * Job 61: the chat's background service opens the socket connection to the chat backend's socket
 * URL while the chat is on screen, and stops itself once the SDK's screens have been left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundServiceTest {

    @Test
    fun keepsTheSocketWhileTheChatIsOpenAndStopsAfterwards() = CloserStandIn().use { backend ->
        useChatBackend(backend)
        CloseChannelController.getInstance(RuntimeEnvironment.getApplication())
        CloseChannelController.isInBackground = false
        val controller = Robolectric.buildService(BackgroundService::class.java).create().startCommand(0, 1)
        val service = controller.get()

        assertTrue(BackgroundService.running)
        assertNotNull(service.socketService.socket)
        assertEquals(backend.url(), service.socketService.config.socket_base_url)
        service.timerTask!!.run()
        assertFalse(shadowOf(service).isStoppedBySelf)

        // The screens were left: the next check stops the service, and with it the socket.
        CloseChannelController.isInBackground = true
        service.timerTask!!.run()
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(BackgroundService.running)
    }
}
