package overlay

import app.participants2.SponsorAdapter
import app.ui.overlay.Overlay

/**
 * The sponsor adapter's row taps: kind 28 (a sponsor card) gets the tapped position and hands the
 * sponsor at it to the adapter's listener; kind 29 (a category's nested grid) hands the sponsor
 * the inner grid reports on to the adapter's listener.
 */
class OverlayCallback(val kind: Int, val target: Any) : Overlay {

    override fun invoke(p1: Any?): Any? {
        val adapter = target as SponsorAdapter
        return when (kind) {
            28 -> adapter.listener(adapter.currentList[p1 as Int])
            else -> adapter.listener(p1)
        }
    }
}
