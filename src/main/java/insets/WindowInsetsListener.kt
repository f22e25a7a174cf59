package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * A listener of the window insets a view gets (the screens' own OnApplyWindowInsetsListener form,
 * with the insets wrapped); it hands the insets on.
 */
fun interface WindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}

/**
 * The profile screens' insets listeners by [kind]: 21 keeps the QR sheet's root clear of the
 * navigation bar, 24 keeps the profile setup clear of the status and navigation bars. [owner] is
 * the screen that sets it.
 */
fun WindowInsetsListener(kind: Int, @Suppress("UNUSED_PARAMETER") owner: Any): WindowInsetsListener =
    WindowInsetsListener { v, insets ->
        val bars = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            21 -> v.updatePadding(bottom = bars.bottom)
            else -> v.updatePadding(top = bars.top, bottom = bars.bottom)
        }
        insets
    }
