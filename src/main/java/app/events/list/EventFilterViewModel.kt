package app.events.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import chat2.FunctionDelegate
import app.display.EventFilter
import app.display.ModelTypes
import app.profile.RoleSelectionTracker
import app.program.ui.MultiActionLambda
import app.sync.EventFilterRepository
import app.sync.EventRepository
import app.util.combineSources
import app.weather.MappingLambda
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.DefaultEventFilterPreset
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.shared.data.model.Pagination
import app.livedata.MutableSingleEvent
import minofen.SelectableEventFilterPreset
import androidx.navigation.NavDirections
import nu.veldezo.event_core.data.model.Event

/**
 * Keeps the selected preset, the saved event filter and the list of loaded events in step.
 */
class EventFilterViewModel(
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
    val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {

    val selectedPreset = MutableLiveData<EventFilterPreset>()

    val filters = eventFilterRepository.getEventFilter()

    /** Selected preset, available options and saved filter, combined and mapped for the UI */
    val filterResults = s0_2.n(
        combineSources(selectedPreset, MutableLiveData(ModelTypes.createTypes()), filters),
        MappingLambda(20),
    )

    /** Loaded page items; the saved filter is observed as a source */
    val _visibleFilters = MediatorLiveData<List<Any>>()

    val visibleFilters = _visibleFilters

    /**
     * Set from the latest loaded page; null until the first successful load.
     */
    var pagination: Pagination? = null

    private var nextPageJob: kotlinx.coroutines.Job? = null

    init {
        // Every change to the saved filter is passed to the mediator's handler, including the save
        // triggered by the default preset below.
        _visibleFilters.addSource(filters, FunctionDelegate(MultiActionLambda(3, this), 12))

        // Runs after the source is added so the saved default filter is observed and reaches the
        // visible list through the mediator.
        selectPreset(DefaultEventFilterPreset)
    }

    /** Selects the given [preset] and saves the associated filter */
    fun selectPreset(preset: EventFilterPreset) {
        selectedPreset.value = preset

        val filter = preset.getFilter()
        // Saving runs in a coroutine, so the preset updates at once while the stored filter
        // changes later; a preset without a filter saves an empty EventFilter.
        viewModelScope.launch {
            eventFilterRepository.saveEventFilter(filter ?: EventFilter())
        }
    }

    // What the events list screen (EventsListFragment) calls on its view model
    val analytics get() = roleSelectionTracker

    /** The direction to the picked event's timeline, handed to the screen once. */
    val openEventEvent = MutableSingleEvent<NavDirections>()

    /** The event whose follow state changed. */
    val followFollowedEvent = MutableSingleEvent<Event>()

    val notificationStatusChanged = MutableSingleEvent<Unit>()

    fun finishLoading() = stopLoading()

    fun onEventClicked(event: Event) {
        openEventEvent.value = ActionEventsListFragmentToTimeline(event.id)
    }

    /** Follows an event that is not followed, and unfollows one that is. */
    fun toggleFollow(event: Event) {
        viewModelScope.launch {
            // syncEventById unfollows through the API, addFavouriteEvent follows; both keep the cache.
            val updated = runCatching {
                if (event.isFavorite) eventRepository.syncEventById(event.id) else eventRepository.addFavouriteEvent(event.id)
            }.getOrNull() ?: return@launch
            _visibleFilters.value = _visibleFilters.value?.map { if (it is Event && it.id == updated.id) updated else it }
            followFollowedEvent.value = updated
        }
    }

    fun onHeaderClicked(item: Any) {
        selectPreset((item as SelectableEventFilterPreset).preset)
    }

    fun refresh() {
        viewModelScope.launch { loadFirstPage() }
    }

    /** Loads the page after the last loaded one; nothing when there is none. */
    fun loadNextPage() {
        if (nextPageJob?.isActive == true) return
        val next = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch { loadEventPage(next) }
    }
}
