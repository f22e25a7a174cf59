/*
 * Sets a view's visibility from a profile, with the constructor index choosing the rule. Index 0
 * shows an action button only when the profile has a participant. Any other index shows a layout
 * only when the event settings carry a role, and a null eventSettings hides it as well.
 */
package app.profile2

import android.view.View
import android.widget.LinearLayout

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.Profile

class ProfileFeatureVisibility(
    private val profile: Profile,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val view: View = value as EventActionButton
                view.visibility = if (profile.participant != null) View.VISIBLE else View.GONE
            }

            else -> {
                val view: View = value as LinearLayout
                val eventSettings = profile.eventSettings
                view.visibility = if (eventSettings?.role != null) View.VISIBLE else View.GONE
            }
        }
    }
}
