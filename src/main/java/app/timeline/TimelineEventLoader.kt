/*
 * Waits for sign-in when the fragment's event differs from the saved selected event, then loads
 * that event and applies its theme colours. It returns null, without applying any theme, if the
 * repository has no such event.
 */
package app.timeline

import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.prefs.AppPreferences
import session.awaitSignedIn
import theme.ThemeColors

class TimelineEventLoader(
    private val fragment: TimelineFragment,
) {

    suspend fun load(): Unit? {
        val eventId = fragment.eventViewModel().eventId
        if (eventId != AppPreferences.selectedEventId) {
            fragment.startupViewModel.value.sessionManager.awaitSignedIn(false)
        }

        val event = fragment.eventViewModel().eventRepository.getEvent(fragment.eventViewModel().eventId)
            ?: return null
        ThemeColors.applyEvent(event)
        return Unit
    }
}
