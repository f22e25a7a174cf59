/*
 * Picks the event the app opens on, resolves its startup state, logs an app-open analytics event,
 * saves the state as JSON and passes it to the callback. An event ID from the intent is stored in
 * preferences first, and the stored value drives resolution.
 */
package app.event.tasks

import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsEvent
import app.analytics.StandardEvent
import app.prefs.AppPreferences
import nu.veldezo.event_core.data.model.StartupState

class DeepLinkStartupHandler(
    private val viewModel: AppUserService,
    private val intent: Intent,
    private val callback: (StartupState) -> Unit,
) {
    suspend fun run() {
        val resolver = viewModel.sessionStore
        // A deep-link query of event_id=42 yields 42; a missing, non-numeric or -1 value counts as
        // absent, and the plain string extra is tried instead.
        val extraLink = intent.getParcelableExtra<Uri>("extra_deep_link")?.getQueryParameter("event_id")
            ?.let(String::toLongOrNull)
            ?.takeUnless { it == -1L }
        if (extraLink != null) {
            AppPreferences.selectedEventId = extraLink
        } else {
            intent.getStringExtra("event_id")
                ?.let(String::toLongOrNull)
                ?.takeUnless { it == -1L }
                ?.let { AppPreferences.selectedEventId = it }
        }

        // When neither extra gives an ID, an ID stored earlier is still used; the first-page event
        // is resolved only when none is stored.
        val eventId = AppPreferences.selectedEventId
        val startupState = if (eventId != null) {
            resolver.resolveStartupEvent(eventId)
        } else {
            resolver.resolveFirstPageEvent()
        }

        val event_core = (startupState as? StartupState.EventApp)
            ?.event
        viewModel.analyticsService.sender.send(AnalyticsEvent("app_open", StandardEvent(
            eventId = event_core?.id,
            eventName = event_core?.name,
        )))

        val startupJson = viewModel.moshi
            .adapter<StartupState>(StartupState::class.java)
            .toJson(startupState)
        // State is kept as Moshi JSON in the saved-state handle, under "startup_state" where the view
        // model reads it back, before the callback runs.
        viewModel.savedStateHandle.set("startup_state", startupJson)
        callback.invoke(startupState)
    }
}
