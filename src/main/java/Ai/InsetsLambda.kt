package Ai

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Insets listener of the profile tab's roots (18 signed out, 19 an event's profile): the content
 * keeps clear of the status bar. [owner] is the screen that sets it. The insets are handed on.
 */
class InsetsLambda(val kind: Int, val owner: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.updatePadding(top = bars.top)
        return insets
    }
}
