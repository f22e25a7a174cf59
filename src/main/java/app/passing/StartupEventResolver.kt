/*
 * Decides which StartupState the app opens with, and caps each network call at 3000 ms.
 * resolveStartupEvent refreshes one event and can fall back to the cached copy. On a 404, or when
 * no event is found at all, it clears the saved selection, deletes the event and returns the
 * SportFilterState fallback. Otherwise it sets the event on ThemeColors. resolveFirstPageEvent
 * opens an event only when the fetched list reports exactly one in total.
 */
package app.passing

import app.api.dataOrNull
import app.coroutine.CoroutineLauncher
import app.prefs.AppPreferences
import app.sync.EventRepository
import nu.veldezo.event_core.data.model.StartupState
import sports.SportFilterState
import theme.ThemeColors

private const val STARTUP_EVENT_REFRESH_TIMEOUT_MS = 3000L

class StartupEventResolver(
    private val eventRepository: EventRepository,
    private val eventConfigBridge: SportFilterState,
) {
    suspend fun resolveStartupEvent(eventId: Long): StartupState {
        val eventRefreshResult = CoroutineLauncher.runWithTimeoutOrNull(STARTUP_EVENT_REFRESH_TIMEOUT_MS) {
            eventRepository.refreshEvent(eventId)
        }
        val cachedEvent = eventRepository.getEventById(eventId)
        // A 404 means the event is gone; any other failure keeps the cached copy.
        val selectedEvent = when {
            // A null result means no answer came within the timeout, so the cached event is used
            // as it is.
            eventRefreshResult == null -> cachedEvent
            eventRefreshResult.data != null -> eventRefreshResult.data
            eventRefreshResult.error?.code == 404 -> null
            else -> cachedEvent
        } ?: run {
            AppPreferences.selectedEventId = null
            eventRepository.deleteEvent(eventId)
            return eventConfigBridge.fallbackState()
        }

        // The event is set as the current event (ThemeColors) before the state is returned.
        ThemeColors.setEvent(selectedEvent)

        return StartupState.EventApp(selectedEvent)
    }

    suspend fun resolveFirstPageEvent(): StartupState {
        val loadEventsResult = CoroutineLauncher.runWithTimeoutOrNull(STARTUP_EVENT_REFRESH_TIMEOUT_MS) {
            eventRepository.fetchEvents().dataOrNull()
        } ?: return eventConfigBridge.fallbackState()
        // A missing pagination, or a total such as 0 or 2, also leads to the fallback.
        if (loadEventsResult.pagination?.total != 1) {
            return eventConfigBridge.fallbackState()
        }

        return StartupState.EventApp(loadEventsResult.items[0])
    }

}
