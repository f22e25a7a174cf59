package eventfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.display.EventFilter
import livedata.ItemLiveData
import app.sync.EventFilterRepository
import app.sync.EventRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import viewmodel.BaseViewModel

class EventFilterViewModel(
    val eventFilterRepository: EventFilterRepository,
    private val eventRepository: EventRepository,
) : BaseViewModel() {

    /**
     * selectedItems below is the same object, so a call on either reaches every observer of both.
     */
    val pendingItems = ItemLiveData(3)
    val selectedItems = pendingItems

    /**
     * Current event filter, mirrored from the repository
     */
    val items: MediatorLiveData<EventFilter> = MediatorLiveData<EventFilter>().apply {
        // Each repository emission replaces the value. The source is only observed while items has
        // an active observer, so its value can still be null.
        addSource(eventFilterRepository.eventFilter) { value = it }
    }
    /**
     * Read-only view of items for observers.
     */
    val itemsLiveData: LiveData<EventFilter> = items

    // What the filter sheet (EventFilterBottomSheetFragment) reads and calls
    /** The sheet's rows: the sport, date, country, distance and race-state criteria of the current filter. */
    val categories: LiveData<List<EventFilterItem<*>>> = items.map { filter ->
        listOf(
            EventFilterItem(EventFilterKey.SPORT, filter.sport),
            EventFilterItem(EventFilterKey.DATE, filter.date),
            EventFilterItem(EventFilterKey.COUNTRY, filter.country),
            EventFilterItem(EventFilterKey.DISTANCE, filter.distance),
            EventFilterItem(EventFilterKey.STATE, filter.state),
        )
    }

    /** True while the number of events matching the filter is being counted. */
    val isLoading = MutableLiveData(false)

    /** The number of events that match the current filter (the total of its search), counted again on each change. */
    val resultCount: LiveData<Int> = items.switchMap { filter ->
        liveData {
            isLoading.value = true
            val page = eventRepository.searchEvents(filter).data
            if (page != null) emit(page.pagination?.total ?: page.items.size)
            isLoading.value = false
        }
    }

    /** Saves the filter changed on the sheet; the rows and the count follow from the saved filter. */
    fun onChangeCategory(filter: EventFilter) {
        viewModelScope.launch { eventFilterRepository.saveEventFilter(filter) }
    }

    /** The filter as the sheet's reset dialog (app.profile2.ActionClickListener kind 2) sets it: a filter set here is saved as the current one. */
    val state = object : androidx.lifecycle.Y_2<EventFilter>() {
        override fun setValue(value: EventFilter?) {
            super.setValue(value)
            if (value != null) onChangeCategory(value)
        }
    }
}
