/*
 * Waits for initialization, then saves the newsletter opt-in; only when the save yields a Profile
 * does it log the activation event and dismiss the popup, and it waits for completion either way.
 */
package app.newsletter

import app.analytics.EventParams
import app.results.collectOrNull
import app.analytics.AnalyticsEvent
import nu.veldezo.event_core.data.model.Profile

suspend fun NewsletterViewModel.showNewsletterPopup() {
    awaitInitialization()
    (profileRepository.updateNewsletter(true).collectOrNull() as Profile?)?.let {
        analytics.sender.track(
            AnalyticsEvent("newsletter_popupclick_activate_newsletter", EventParams(null, 3))
        )
        dismissNotNow()
    }
    awaitCompletion()
}
