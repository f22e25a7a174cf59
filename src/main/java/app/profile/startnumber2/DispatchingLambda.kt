package app.profile.startnumber2

import app.chat.sync.ChatDeepLinkService
import app.prefs.BundleFactory
import com.garnoro.close.application.QueueRunnerService
import java.util.Timer
import tasks.ChatQueue

/**
 * The chat services' no-argument completion callback; kind picks what it does with its target:
 * 12 = ChatDeepLinkService (the deep-link query reached the chat's flow storage: it is sent once,
 * so the stored query is dropped), 17 = QueueRunnerService (the stale queue items are deleted: the
 * queue task starts, right away and then every second, until the service is destroyed).
 */
class DispatchingLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> {
                val service = target as ChatDeepLinkService
                BundleFactory.getPreferences(service.application).edit()
                    .remove("com.garnoro.close.DEEPLINK_QUERY").apply()
            }
            17 -> {
                val service = target as QueueRunnerService
                val timer = Timer()
                val task = ChatQueue(service)
                service.timer = timer
                service.timerTask = task
                timer.schedule(task, 0L, 1000L)
            }
        }
    }
}
