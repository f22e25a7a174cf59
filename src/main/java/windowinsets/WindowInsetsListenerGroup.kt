package windowinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Insets listener of the edit-role screen's root (kind 3): it keeps clear of the status and
 * navigation bars. [fragment] is the screen that sets it.
 */
class WindowInsetsListenerGroup(val kind: Int, val fragment: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }
}
