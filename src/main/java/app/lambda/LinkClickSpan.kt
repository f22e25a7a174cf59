/*
 * Clickable span for a legal link in the register screen's text. On tap it logs an analytics event
 * chosen by kind, then passes the fragment and url to the same call for every kind.
 */
package app.lambda

import android.support.v4.media.session.b_2
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.AnalyticsEvent
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class LinkClickSpan(val fragment: VeldezoRegisterFragment, val url: String, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Kind 0 logs the privacy-policy event; any other value, not only 1, logs the terms event.
        when (this.kind) {
            0 -> {
                this.fragment.analytics.track(AnalyticsEvent("registration_click_privacy_policy", 16))
                b_2.U(this.fragment, this.url)
            }
            else -> {
                this.fragment.analytics.track(AnalyticsEvent("registration_click_terms", 16))
                b_2.U(this.fragment, this.url)
            }
        }
    }
}
