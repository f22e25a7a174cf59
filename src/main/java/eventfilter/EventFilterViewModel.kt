package eventfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.display.EventFilter
import livedata.ItemLiveData
import app.sync.EventFilterRepository
import viewmodel.BaseViewModel

class EventFilterViewModel(
    val eventFilterRepository: EventFilterRepository,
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
}
