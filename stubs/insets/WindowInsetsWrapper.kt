// Short name under which the code's insets listeners get a view's window insets: AndroidX's
// WindowInsetsCompat (served, androidx.core) held with its implementation, whose
// getInsets(typeMask) the listeners read (`insets.impl.getInsets(mask)`; WindowInsetsCompat's own
// Impl is package-private, so impl hands on to WindowInsetsCompat.getInsets).
package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class WindowInsetsWrapper(val compat: WindowInsetsCompat) {

    /** The insets' implementation: the insets of the given type mask (WindowInsetsCompat.Type). */
    val impl: Impl = Impl()

    inner class Impl {
        fun getInsets(typeMask: Int): Insets = compat.getInsets(typeMask)
    }
}
