/*
 * Forwards a click by kind: 0 casts the argument to Sponsor for an OverlayCallback; otherwise the
 * argument indexes the handler's items and that item goes to its listener.
 */
package app.participants2

import eventfilter.FeatureToggleHandler
import eventfilter.FilterActionListener
import nu.veldezo.event_core.data.model.Sponsor
import overlay.OverlayCallback

class SponsorCallback(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OverlayCallback).invoke(p1 as Sponsor)
            else -> {
                val handler = target as FeatureToggleHandler
                (handler.listener as FilterActionListener).invoke(handler.items[p1 as Int])
            }
        }
    }

}
