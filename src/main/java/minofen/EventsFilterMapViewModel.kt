package minofen

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api.dataOrNull
import app.display.EventFilter
import app.display.ModelTypes
import app.sync.EventFilterRepository
import app.sync.EventRepository
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.combineWith
import nu.veldezo.event_core.data.model.AllEventsPreset
import nu.veldezo.event_core.data.model.CountryPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.SortPreset
import nu.veldezo.event_core.data.model.SportPreset
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragmentArgs
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import util.ListUtils
import androidx.navigation.NavDirections
import app.livedata.MutableSingleEvent
import app.navigation.OpenEventAction
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class EventsFilterMapViewModel(
    handle: SavedStateHandle,
    internal val eventRepository: EventRepository,
    internal val eventFilterRepository: EventFilterRepository,
) : BaseViewModel() {

    private val args = EventsFilterMapFragmentArgs.fromSavedStateHandle(handle)
    private val preset = args.filterPreset
    private val eventIdArg = args.eventId
    private val requestFocus = args.requestFocus

    private val requestFocusFlow = MutableStateFlow(requestFocus)
    val requestFocusLiveData: LiveData<Boolean> = requestFocusFlow.asLiveData()

    /**
     * The selected EventFilterPreset
     */
    private val presetLiveData = MutableLiveData<EventFilterPreset>()

    /**
     * The available EventFilterPresets
     */
    private val filterOptions = MutableLiveData(ModelTypes.createTypes() as List<EventFilterPreset>)

    /**
     * The current EventFilter
     */
    internal val filterSource = eventFilterRepository.eventFilter
    /**
     * The filter value is ignored but included so the rows are rebuilt whenever the saved filter
     * changes.
     */
    val filterResult = presetLiveData.combineWith(filterOptions, filterSource).map { (selected, options, _) ->
        options.orEmpty().map {
            // Selection uses equality, so at most one row is marked when presets are distinct.
            SelectableEventFilterPreset(it, it == selected)
        }
    }

    val queryLiveData = MutableLiveData<String>()

    /**
     * ID of the requested event, or null when none was passed
     */
    private var eventId: Long? = eventIdArg.takeIf { it != -1L }

    internal val eventsLiveData = MediatorLiveData<List<Event>>().apply {
        addSource(queryLiveData) { query ->
            loadJob?.cancel()
            // Cancelling the previous job restarts the 500 ms debounce, so only the last query
            // typed in that window is saved.
            loadJob = viewModelScope.launch { searchQueryUpdate(this@EventsFilterMapViewModel, query) }
        }
        // Every saved filter, including one saved from a query, reloads the first page.
        addSource(filterSource) { filter ->
            viewModelScope.launch { loadFilteredPage(this@EventsFilterMapViewModel, filter) }
        }
    }
    val events: LiveData<List<Event>> = eventsLiveData

    private val eventCountLiveData = MutableLiveData(0)
    val eventCount: LiveData<Int> = eventCountLiveData

    private val loadingStateLiveData = MutableLiveData<Int>()
    val loadingState: LiveData<Int> = loadingStateLiveData

    init {
        // Without a preset argument, the sort preset is applied, which clears date and state
        // constraints.
        applyPreset(preset ?: SortPreset)
    }

    /**
     * Subscribe to [events] changes
     */
    private val pageJob = viewModelScope.launch {
        // indexOfFirst yields -1 when the event is missing or no event id was requested.
        eventsLiveData.asFlow().collect { events ->
            // Keep the position of the requested event in the list
            loadingStateLiveData.value = events.indexOfFirst { it.id == eventId }
        }
    }

    /**
     * Reference to the pending search query job
     */
    private var loadJob: Job? = null

    /**
     * The last known pagination information
     */
    internal var pagination: Pagination? = null

    var isLoadingPage = false

    private var nextPageJob: Job? = null

    /**
     * Add a new page of events to the results
     */
    internal suspend fun appendPage(response: PagedCollection<Event>, hasPrivate: Boolean) {
        // Update the pagination data
        pagination = response.pagination
        // The total comes from the server; it is 0 when the response carries no pagination.
        var allData = response.pagination?.total ?: 0

        // Append the new result to the main list
        b_2.h(eventsLiveData, response.items)

        // Fetch the requested event when it is not in the list yet
        val event = if (hasPrivate && events.value?.none { it.id == eventId } == true) {
            // The requested event is appended at the end and counted, e.g. a total of 12 becomes
            // 13.
            eventId?.let { eventRepository.getEventById(it) }
        } else {
            // Later pages pass false, so the event is looked up only after a first-page load.
            null
        }
        if (event != null) {
            allData++
            val list = eventsLiveData.value.orEmpty().toMutableList()
            list.add(event)
            eventsLiveData.value = list
        }
        eventCountLiveData.value = allData
    }

    /**
     * Load the next page of events
     */
    fun loadNextPage() {
        // Without a next link the last page has been reached, so nothing is loaded.
        if (nextPageJob?.isActive == true) return
        val url = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch {
            eventRepository.getEventsPage(url).dataOrNull()?.let {
                appendPage(it, false)
            }
        }
    }

    /**
     * Apply the given filter [preset]
     */
    fun applyPreset(preset: EventFilterPreset) {
        // Set before the save so the selected row updates even before the new filter arrives.
        presetLiveData.value = preset

        // Get the last used filter, or a default one
        val current = filterSource.value ?: EventFilter()

        // Copy the filter
        val filter = when (preset) {
            is SportPreset -> {
                // A sport preset takes date, state and sort direction from the all-events preset
                // but keeps the current sort field and country.
                val allEventsFilter = AllEventsPreset.getFilter()
                // Every branch keeps the current query, so switching presets does not drop the
                // search text.
                current.copy(
                    sport = ListUtils.asList(preset.sport),
                    dateAfter = allEventsFilter.dateAfter,
                    state = allEventsFilter.state,
                    sortDesc = allEventsFilter.sortDesc,
                )
            }

            is CountryPreset -> current.copy(country = preset.getFilter().country)
            is SortPreset -> current.copy(
                date = null,
                dateAfter = null,
                state = null,
                sortBy = preset.getFilter().sortBy,
                sortDesc = preset.getFilter().sortDesc,
            )
            else -> current.copy(
                date = preset.getFilter().date,
                dateAfter = preset.getFilter().dateAfter,
                state = preset.getFilter().state,
                sortBy = preset.getFilter().sortBy,
                sortDesc = preset.getFilter().sortDesc,
            )
        }.copy(query = queryLiveData.value)

        // Persist the selected filter
        viewModelScope.launch { eventFilterRepository.saveEventFilter(filter) }
    }

    // What the events map screen (EventsFilterMapFragment) calls on its view model

    /** What the sheet over the map shows: the events list, the filter sheet, or nothing. */
    enum class SheetType { LIST, FILTER, NONE }

    data class SheetState(val sheetViewType: SheetType)

    private val sheetStateLiveData = MutableLiveData(SheetState(SheetType.LIST))
    val sheetState: LiveData<SheetState> = sheetStateLiveData

    /** Where the map leads (an event's detail sheet, the filter sheet), handed on once. */
    val openEventEvent = MutableSingleEvent<NavDirections>()

    fun setSheetViewType(type: SheetType) {
        if (sheetStateLiveData.value?.sheetViewType != type) {
            sheetStateLiveData.value = SheetState(type)
        }
    }

    /** The filter button: opens the filter sheet, or closes it back to the list. */
    fun toggleSheetViewType() {
        if (sheetStateLiveData.value?.sheetViewType == SheetType.FILTER) {
            setSheetViewType(SheetType.LIST)
        } else {
            setSheetViewType(SheetType.FILTER)
            openEventEvent.value = OpenFilterAction
        }
    }

    /** A preset chip picked. */
    fun selectSport(item: SelectableEventFilterPreset) = applyPreset(item.preset)

    fun showEventDetail(event: Event) {
        openEventEvent.value = OpenEventAction(event.id)
    }

    object OpenFilterAction : NavDirections {
        override val actionId: Int get() = R.id.action_eventsFilterMapFragment_to_eventFilterBottomSheetFragment
        override val arguments: android.os.Bundle get() = android.os.Bundle()
    }

    // What the events map's pins and search field (minofen.FilterMapLambda) read
    /** The event the map zooms to once its pin is drawn (the argument's event), null once shown. */
    internal var pendingEventId: Long? = eventIdArg.takeIf { it != -1L }

    /** Whether the search field took the focus it was opened with (null until then). */
    internal val searchFocused = MutableStateFlow<Boolean?>(null)

    // Loads the first page for the saved filter again (the events map's retry, app.functions.ActionPresenter kind 27)
    fun reload() {
        viewModelScope.launch { loadFilteredPage(this@EventsFilterMapViewModel, filterSource.value) }
    }
}
