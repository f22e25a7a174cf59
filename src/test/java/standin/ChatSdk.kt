package standin

import android.app.Application
import app.app.component.BaseUrls
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.SingletonHolder

/**
 * Points the chat SDK at [backend] for one test: the app's chat-backend setting takes its URL, and
 * the SDK's controller (a process-wide singleton, which reads the setting when it is made) is made
 * again on its next use, as at a fresh app start.
 */
fun useChatBackend(backend: CloserStandIn) {
    BaseUrls.close = backend.url()
    val constructor = CloseChannelController::class.java.getDeclaredConstructor(Application::class.java)
    constructor.isAccessible = true
    val creator: (Application) -> CloseChannelController = { constructor.newInstance(it) }
    SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(CloseChannelController, null)
    SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(CloseChannelController, creator)
}
