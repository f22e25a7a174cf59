package nu.veldezo.event_core.feature.settings.units

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * Pads the screen's view by the system bars of [insets] (with [contentOnly], the status and
 * navigation bars only, not the keyboard) and hands the insets on unconsumed.
 */
fun Fragment.setWindowInsetPadding(insets: WindowInsetsCompat, contentOnly: Boolean = false): WindowInsetsCompat {
    val types = if (contentOnly) WindowInsetsCompat.Type.systemBars() else WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
    val bars = insets.getInsets(types)
    view?.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
    return insets
}
