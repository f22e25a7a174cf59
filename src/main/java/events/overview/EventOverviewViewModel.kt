package events.overview

import a.dataOrNull
import ai.BaseViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import app.sync.EventRepository
import app.sync.ProfileRepository
import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sf.ThemeColors

class EventOverviewViewModel(
    private val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    private val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Pairs the latest overview with the latest profile; nothing is emitted until both sources
     * have produced a value.
     */
    val overview = combine(
        eventRepository.observeOverview(),
        profileRepository.observeProfile().asFlow(),
    ) { eventsOverview, profile ->
        eventsOverview to profile
    }

    private val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val items = itemsState

    /**
     * Runs once per view model: starts the profile status coroutine, clears the selected event and
     * its Bugsnag metadata, then loads the overview.
     */
    init {
        viewModelScope.launch {
            ProfileStatusCollector(this@EventOverviewViewModel).collect()
        }

        ThemeColors.application
        AppPreferences.clearSelectedEvent(null)
        val currentEvent = ThemeColors.currentEvent
        // Writes null only when a current event is set, so an already empty value is not written
        // again.
        if (currentEvent.value != null) {
            currentEvent.value = null
        }
        Bugsnag.clearMetadata("Event")

        refresh()
    }

    /**
     * Each call launches a separate coroutine; the result of refreshOverview is discarded and
     * ensureSynced runs after it either way.
     */
    fun refresh() {
        viewModelScope.launch {
            ensureLoaded()
            eventRepository.refreshOverview().dataOrNull()
            ensureSynced()
        }
    }
}
