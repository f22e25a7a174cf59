/*
 * Sends a view's layout changes to one of four targets, chosen by type. Type 0 recomputes the chat
 * scroll height on every change. Type 1 acts only when the view's size changes. Type 2 reselects
 * the current page. Any other type posts a deferred task when any edge moves.
 */
package app.chat

import android.view.View
import androidx.camera.view.PreviewView
import app.ui.banner.DeferredTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.garnoro.close.ui.chat.ChatFragment
import paging.PagingSelector
import threading.ThreadChecks

// Handles layout changes for one of several targets, chosen by type
class LayoutChangeDispatcher(
    val type: Int,
    val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The target is cast to the type that its branch expects, so a mismatched type and target
        // would throw ClassCastException.
        when (type) {
            0 -> {
                (target as ChatFragment).updateChatScrollHeight()
            }
            1 -> {
                val previewView = target as PreviewView
                // Width and height are compared, so a move that keeps the same size does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a()
                    ThreadChecks.checkMainThread()
                    previewView.viewPort
                }
            }
            2 -> {
                val pagingSelector = target as PagingSelector
                // Selecting the current position again reapplies it after the new layout.
                pagingSelector.select(pagingSelector.position)
            }
            else -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                // Any edge change counts, including a move with no change in size.
                if (left != oldLeft ||
                    top != oldTop ||
                    right != oldRight ||
                    bottom != oldBottom
                ) {
                    // The task is posted to run after the current layout pass instead of inside
                    // it.
                    v.post(DeferredTask(15, carouselLayoutManager))
                }
            }
        }
    }
}
