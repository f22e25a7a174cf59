package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Insets listener of several screens' roots, by [kind]: 24 (the shortcut list's content) keeps
 * clear of the navigation bar; the others (7 start number, 10 features, 11 pin code) keep clear of
 * the status and navigation bars. [fragment] is the screen that sets it. The insets are handed on.
 */
class FragmentInsetsListener(val kind: Int, val fragment: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            24 -> v.updatePadding(bottom = bars.bottom)
            else -> v.updatePadding(top = bars.top, bottom = bars.bottom)
        }
        return insets
    }
}
