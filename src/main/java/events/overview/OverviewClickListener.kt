/*
 * Implements View.OnClickListener once for several click targets, with type choosing how target
 * and value are read. Type 0 looks up the string whose resource id is value and passes it, with
 * the fragment, to a helper. Type 1 calls the pager adapter's onItemClick with value and does
 * nothing when that is null. Type 2 opens the video viewer for the chat item at index value. The
 * secondary constructor wraps a plain Int callback.
 */
package events.overview

import android.content.Intent
import android.view.View
import app.chat.ui.ImagePagerAdapter as ChatItemHolder
import app.model.ChatMessageContent
import app.chat.ui.ImagePagerAdapter
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class OverviewClickListener(
    val value: Int,
    val type: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Uses type 3, which lands in the else branch, where target is cast back to (Int) -> Unit.
     */
    constructor(callback: (Int) -> Unit, value: Int) : this(value, 3, callback)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as EventsOverviewFragment
                androidx.camera.core.impl.utils.executor.g_2.N(fragment, fragment.getString(value))
            }
            1 -> {
                (target as ImagePagerAdapter).onItemClick?.invoke(value)
            }
            2 -> {
                val fragment = (target as ChatItemHolder).fragment
                // An entry that is not a ChatMessageContent makes the click do nothing.
                if (fragment.items[value] is ChatMessageContent) {
                    val content = fragment.items[value] as ChatMessageContent
                    val message = content.message
                    val intent = Intent(fragment.context, VideoViewerActivity::class.java)
                    intent.putExtra("com.garnoro.close.VIDEO_URL", message.videoUrl)
                    intent.putExtra("com.garnoro.close.CHAT_ID", message.chatId)
                    fragment.startActivity(intent)
                    val channel = fragment.channel
                    val tracker = fragment.tracker
                    // Tracking is skipped when either value is null, but the viewer has already
                    // been started.
                    if (channel != null && tracker != null) {
                        // Report the opened video in the background
                        GlobalScope.launch(Dispatchers.Default) {
                            tracker.trackVideoOpened(content, channel)
                        }
                    }
                }
            }
            else -> {
                (target as (Int) -> Unit)(value)
            }
        }
    }
}
