package r9

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [onKeyboardVisibilityChanged] when the soft keyboard shows or hides over [view]: the
 * keyboard counts as shown when the visible part of the window is less than 85% of the view's
 * root height. The watch ends when [owner] is destroyed.
 */
class KeyboardVisibilityWatcher(private val view: View, owner: LifecycleOwner) {
    var onKeyboardVisibilityChanged: ((Boolean) -> Unit)? = null
    private var visible = false

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val rootHeight = view.rootView.height
        val nowVisible = rootHeight > 0 && frame.height() < rootHeight * 0.85
        if (nowVisible != visible) {
            visible = nowVisible
            onKeyboardVisibilityChanged?.invoke(nowVisible)
        }
    }

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }
}
