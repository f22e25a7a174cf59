package events.overview

import app.result.dataOrNull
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
import theme.ThemeColors
import androidx.navigation.NavDirections
import app.livedata.MutableSingleEvent
import app.navigation.OpenEventAction
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.FinishedPreset
import nu.veldezo.event_core.data.model.TodayPreset
import nu.veldezo.event_core.data.model.UpcomingPreset
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragmentArgs
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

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
        profileRepository.getProfileLiveData().asFlow(),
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
        AppPreferences.selectedEventId = null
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

    // What the events overview screen (EventsOverviewFragment) calls on its view model
    val analytics get() = roleSelectionTracker

    /** Where a click leads (an event's detail sheet, the search, the events map), handed on once. */
    val openEventEvent = MutableSingleEvent<NavDirections>()

    /** The overview as list rows: per non-empty section its header, then its content. */
    val events = overview.map { (eventsOverview, _) -> overviewRows(eventsOverview) }

    /** The headers of the sections shown. */
    val headers = events.map { rows -> rows.filterIsInstance<EventsOverviewHeaderType>() }

    fun ensureLoaded() {
        mutableLoading.value = true
    }

    fun ensureSynced() {
        mutableLoading.value = false
    }

    /** An event opens its detail sheet; a preset (a section, a sport, a country) the events map. */
    fun onEventClicked(item: Any) {
        when (item) {
            is Event -> openEventEvent.value = OpenEventAction(item.id)
            is EventFilterPreset -> openEventEvent.value = OpenMapAction(EventsFilterMapFragmentArgs(item))
        }
    }

    fun onHeaderClicked(type: EventsOverviewHeaderType) {
        presetOf(type)?.let { onEventClicked(it) }
    }

    fun onSearchClicked() {
        openEventEvent.value = OpenSearchAction
    }

    /** The direction to the events map with its arguments. */
    data class OpenMapAction(val args: EventsFilterMapFragmentArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_events_overview_to_eventsFilterMapFragment
        override val arguments: android.os.Bundle get() = args.toBundle()
    }

    object OpenSearchAction : NavDirections {
        override val actionId: Int get() = R.id.action_events_overview_to_searchEventsFragment
        override val arguments: android.os.Bundle get() = android.os.Bundle()
    }

    companion object {
        /** The preset a section header stands for; the sports section has none. */
        fun presetOf(type: EventsOverviewHeaderType): EventFilterPreset? = when (type) {
            EventsOverviewHeaderType.SPORTS -> null
            EventsOverviewHeaderType.TODAY -> TodayPreset
            EventsOverviewHeaderType.UPCOMING -> UpcomingPreset
            EventsOverviewHeaderType.FINISHED -> FinishedPreset
        }

        /**
         * The rows of the overview list: the sports (event counts per sport), then today, upcoming
         * and finished, each under its header and only when it has events, then the countries.
         */
        fun overviewRows(overview: EventsOverview): List<Any> = buildList {
            if (overview.sports.isNotEmpty()) {
                add(EventsOverviewHeaderType.SPORTS)
                add(overview.sports)
            }
            for ((type, collection) in listOf(
                EventsOverviewHeaderType.TODAY to overview.today,
                EventsOverviewHeaderType.UPCOMING to overview.upcoming,
                EventsOverviewHeaderType.FINISHED to overview.finished,
            )) {
                if (collection.items.isNotEmpty()) {
                    add(type)
                    add(collection)
                }
            }
            if (overview.countries.isNotEmpty()) {
                add(overview.countries)
            }
        }
    }
}
