package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Insets listener of the edit-profile form roots (25 name, 27 password): the form keeps clear of
 * the status and navigation bars and of the keyboard. [fragment] is the screen that sets it.
 */
class InsetsListenerGroup(val kind: Int, val fragment: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        v.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }
}
