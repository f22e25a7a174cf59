package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.chat.holder.ChatWebWidgetViewHolder

/**
 * The touches of a chat widget's web view ([kind] 1, [holder] the widget's row): while a finger is
 * on the widget the chat list does not take the gesture over, so the widget gets its taps and
 * scrolls; the web view then handles the touch itself.
 */
class WidgetTouchListener(private val kind: Int, private val holder: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> (holder as ChatWebWidgetViewHolder).itemView.parent?.requestDisallowInterceptTouchEvent(
                event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
            )
        }
        return false
    }
}
