package Xj

import android.os.Handler
import android.os.Looper
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Polls the open chat for new messages while the chat screen is shown: every 200 ms it asks the
 * screen's view model to poll (the view model decides from its settings whether a fetch is due).
 * Interrupting the thread ends it ([kind] names the call site).
 */
internal class ChatPollerThread(private val kind: Int, private val fragment: ChatFragment) : Thread("ChatPoller") {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        try {
            while (!isInterrupted) {
                mainHandler.post { fragment.viewModel?.pollChatMessages() }
                sleep(200L)
            }
        } catch (e: InterruptedException) {
            // the screen stopped polling
        }
    }
}
