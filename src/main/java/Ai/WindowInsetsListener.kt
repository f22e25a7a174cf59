package Ai

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Window insets of a screen's scrolling content, by [kind] ([owner] is the screen); kind 5 (the
 * race replay) pads the bottom by the system bars so the last rows clear the navigation bar. The
 * insets are passed on unconsumed.
 */
class WindowInsetsListener(val kind: Int, val owner: Any?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = bars.bottom)
        return insets
    }
}
