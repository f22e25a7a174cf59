package eventsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.livedata.MutableSingleEvent
import app.navigation.OpenEventAction
import app.program.ui.MultiActionLambda
import app.sync.EventRepository
import app.sync.PagedEventSync
import app.sync.ParticipantsPageSync
import app.sync.StringSync
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination

/**
 * Free-text event search. Typing hands the query to the search rule (MultiActionLambda kind 17:
 * from three characters a debounced search, an empty query the first page of all events); each
 * new search cancels the running one through [loadJob].
 */
class SearchEventsViewModel(val eventRepository: EventRepository) : BaseViewModel() {

    var loadJob: Job? = null

    /** The query of the latest search; null or empty for the plain list. */
    var query: String? = null

    var pagination: Pagination? = null

    private var nextPageJob: Job? = null

    private val mutableEvents = MutableLiveData<List<Event>>(emptyList())
    val events: LiveData<List<Event>> = mutableEvents

    private val mutableLoading = MutableLiveData(false)
    val loadStateUpdate: LiveData<Boolean> = mutableLoading

    val openEventEvent = MutableSingleEvent<NavDirections>()

    private val searchRule = MultiActionLambda(17, this)

    init {
        onSearchQueryChanged(null)
    }

    fun onSearchQueryChanged(query: String?) {
        searchRule.invoke(query)
    }

    /** Runs the current search again (pull to refresh, or events changed elsewhere). */
    fun invalidatePagingSource() {
        onSearchQueryChanged(query)
    }

    /** Loads the events for [query] (all events for null or empty) as the first page. */
    suspend fun search(query: String?) {
        nextPageJob?.cancel()
        val previous = this.query
        this.query = query
        mutableLoading.value = true
        // A failed request for the same query keeps the results shown.
        runCatching {
            if (query.isNullOrEmpty()) PagedEventSync(eventRepository).run() else StringSync(eventRepository, query).run()
        }.onFailure {
            if (it !is CancellationException && query != previous) {
                pagination = null
                mutableEvents.value = emptyList()
            }
        }.getOrNull()?.let { page ->
            pagination = page.pagination
            mutableEvents.value = page.items
        }
        mutableLoading.value = false
    }

    /** Adds the page after the last loaded one; nothing when there is none. */
    fun loadNextPage() {
        // No page while one is loading or while a search is loading (its pagination is the old query's).
        if (nextPageJob?.isActive == true || mutableLoading.value == true) return
        val next = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch {
            runCatching { ParticipantsPageSync(eventRepository, next, null)() }.getOrNull()?.let { page ->
                pagination = page.pagination
                mutableEvents.value = mutableEvents.value.orEmpty() + page.items
            }
        }
    }

    fun onEventClicked(event: Event) {
        openEventEvent.value = OpenEventAction(event.id)
    }

    /** The row's star: follows or unfollows the event. */
    fun onEventLongClicked(event: Event) = toggleFollow(event)

    fun toggleFollow(event: Event) {
        viewModelScope.launch {
            // syncEventById unfollows through the API, refreshEvent follows; both keep the cache.
            val updated = runCatching {
                if (event.isFavorite) eventRepository.syncEventById(event.id) else eventRepository.refreshEvent(event.id).data
            }.getOrNull() ?: return@launch
            mutableEvents.value = mutableEvents.value.orEmpty().map { if (it.id == updated.id) updated else it }
        }
    }
}
