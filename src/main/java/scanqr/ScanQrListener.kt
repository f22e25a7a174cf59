/*
 * Listens for the scan screen's boolean result and its window insets, and acts on the fragment's
 * binding and lazyHelper.
 */
package scanqr

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.callbacks.LazyCache
import l.b_2
import n2.A0_2
import n2.y_2
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/**
 * Handles the boolean result callback and the window insets of the [ScanQrFragment]
 */
class ScanQrListener(private val fragment: ScanQrFragment) : b_2, y_2 {

    override fun b(o: Any?) {
        // The result must be a non-null Boolean; a null or other type makes this cast throw.
        if (o as Boolean) {
            fragment.binding.scanner.g(LazyCache(5, fragment))
        } else {
            fragment.lazyHelper.value.o()
        }
    }

    /**
     * Returns the same insets unchanged after setting content's left, right and top margins from
     * the inset values; the bottom margin is left as it was.
     */
    override fun n(view: View, insets: A0_2) =
        insets.also {
            insets.a.f(519).let { m ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = m.a
                    rightMargin = m.c
                    topMargin = m.b
                }
            }
        }
}
