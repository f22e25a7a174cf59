package app.savedevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.EventRepository
import app.sync.ParticipantsPageSync
import app.sync.pagedCollectionSync
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination

/**
 * The events the user saved (followed), a page at a time from the API's favourites list, and
 * their total count.
 */
class SavedEventsViewModel(val eventRepository: EventRepository) : BaseViewModel() {

    private val mutableEvents = MutableLiveData<List<Event>>(emptyList())
    val events: LiveData<List<Event>> = mutableEvents

    private val mutableAmount = MutableLiveData<Int>()
    val amount: LiveData<Int> = mutableAmount

    /** Set from the latest loaded page; null until the first successful load. */
    var pagination: Pagination? = null

    private var nextPageJob: kotlinx.coroutines.Job? = null

    /** Loads the first page again; a failed call keeps the events shown. */
    suspend fun loadEventsPage() {
        startLoading()
        // A failed request keeps the events shown.
        runCatching { eventRepository.pagedCollectionSync() }.getOrNull()?.let { page ->
            pagination = page.pagination
            mutableEvents.value = page.items
            mutableAmount.value = page.pagination?.total ?: page.items.size
        }
        stopLoading()
    }

    /** Adds the page after the last loaded one; nothing when there is none. */
    fun loadNextPage() {
        if (nextPageJob?.isActive == true) return
        val next = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch {
            runCatching { ParticipantsPageSync(eventRepository, next, null)() }.getOrNull()?.let { page ->
                pagination = page.pagination
                mutableEvents.value = mutableEvents.value.orEmpty() + page.items
            }
        }
    }

    /** Removes a saved event from the saved list (the star of a saved event unfollows it). */
    fun unfollow(event: Event) {
        viewModelScope.launch {
            // syncEventById unfollows the event through the API and drops it from the cache.
            runCatching { eventRepository.syncEventById(event.id) }.onSuccess {
                mutableEvents.value = mutableEvents.value.orEmpty().filterNot { it.id == event.id }
                mutableAmount.value = (mutableAmount.value ?: 1) - 1
            }
        }
    }
}
