/*
 * Opens the nationality or gender popup on click. It first logs the matching analytics event, then
 * calls the same helper with the fragment and the clicked view, and shows the menu it was given
 * last.
 */
package app.lambda

import android.support.v4.media.session.b_2
import android.view.View
import android.widget.PopupMenu
import app.analytics.AnalyticsEvent
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterPopupClickListener(val fragment: VeldezoRegisterFragment, val menu: PopupMenu, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.fragment.analytics.track(AnalyticsEvent("registration_click_nationality", 16))
                // The helper runs before show(), so its effect applies before the popup appears.
                b_2.J(this.fragment, view)
                this.menu.show()
            }
            else -> {
                this.fragment.analytics.track(AnalyticsEvent("registration_click_gender", 16))
                b_2.J(this.fragment, view)
                this.menu.show()
            }
        }
    }
}
