/*
 * Reacts to page changes between the chat's two pager pages. Each selection records a screen
 * section with the tracker. It also adds or removes the fragment's item-visibility listener on the
 * shared position tracker: the listener is detached when position 1 is selected and reattached for
 * any other position. Separately, once a swipe settles on the info tab, the keyboard is closed.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnoro.close.ui.chat.ChatFragment
import pager.PageChangeListener
import util.ContextUtils

class ChatPageChangeListener(val chatFragment: ChatFragment) : PageChangeListener {
    /**
     * Scroll progress is ignored; only page selection and settling matter here.
     */
    override fun onPageScrolled(offset: Float, position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        // The keyboard is hidden only once a swipe has settled on the info tab.
        if (state == ViewPager.SCROLL_STATE_IDLE && chatFragment.isInfoTabSelected()) {
            val activity = chatFragment.activity
            if (activity != null) {
                val focusedView = activity.currentFocus
                if (focusedView != null) {
                    ContextUtils.hideKeyboard(activity, focusedView)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Position 1 is tracked as "chat". Every other position falls through to the "info" branch
        // below.
        if (position == 1) {
            val tracker = chatFragment.tracker
            val show = chatFragment.show
            val chat = chatFragment.chat
            if (tracker != null && show != null && chat != null) {
                // Tracking is skipped if the tracker, show or chat is still null.
                tracker.trackScreenSection(show, chat, "chat")
            }
            val positionTracker = chatFragment.recyclerViewPositionTracker
            if (positionTracker != null) {
                val listener = chatFragment.onItemBecomeVisibleListener
                // The map holds, for each listener, a pair: its scroll listener first and its
                // adapter observer second. No entry means there is nothing to detach.
                val registered = positionTracker.map[listener]
                if (registered != null) {
                    // Detach the listener's scroll listener and adapter observer
                    positionTracker.recyclerView.removeOnScrollListener(registered.first as RecyclerView.OnScrollListener)
                    val observer = registered.second as RecyclerView.AdapterDataObserver?
                    if (observer != null) {
                        // An IllegalStateException from unregistering is swallowed, so the map
                        // entry below is still removed.
                        try {
                            positionTracker.adapter.unregisterAdapterDataObserver(observer)
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Dropping the entry lets the listener be added again cleanly when another
                    // page is selected.
                    positionTracker.map.remove(listener)
                    return
                }
                return
            }
            return
        }
        val tracker2 = chatFragment.tracker
        val show2 = chatFragment.show
        val chat2 = chatFragment.chat
        if (tracker2 != null && show2 != null && chat2 != null) {
            tracker2.trackScreenSection(show2, chat2, "info")
        }
        val positionTracker2 = chatFragment.recyclerViewPositionTracker
        if (positionTracker2 != null) {
            // Reattaches the listener that selecting position 1 removed.
            positionTracker2.addListener(chatFragment.onItemBecomeVisibleListener)
        }
    }
}
