/*
 * Holds the participant search state: each query change, and an initial empty query, starts a
 * refresh job that replaces the list, while loadNextPage appends the page after the last one. Both
 * paths end in appendPage, which keeps the page's pagination and publishes the longer list.
 */
package app.participants

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.ParticipantRepository
import logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class ParticipantsViewModel(
    val repository: ParticipantRepository,
) : BaseViewModel() {

    /**
     * Pagination of the last page appended; its next link drives loadNextPage and the adapters'
     * more-results flag.
     */
    var pagination: Pagination? = null
    var searchJob: Job? = null
    private var nextPageJob: Job? = null

    val queryInput = MutableLiveData<String>()

    // Every change of the query starts a new search
    val participants = MediatorLiveData<List<Participant>>().apply {
        addSource(queryInput) { search(it, isPaging = false) }
    }
    val visibleParticipants = participants

    init {
        search("", isPaging = true)
    }

    fun search(query: String, isPaging: Boolean) {
        // Cancelling the previous job means only the latest query's search finishes, e.g. typing
        // three letters within 500 ms runs a single search.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(block = RefreshParticipantsJob(this, isPaging, query))
    }

    fun appendPage(page: PagedCollection<Participant>) {
        pagination = page.pagination

        // Append the participants to the visible list
        val items = participants.value?.toMutableList() ?: mutableListOf()
        items.addAll(page.items)
        participants.value = items
    }
    /** Appends the page after the last one loaded (its pagination's next link), if there is one. */
    fun loadNextPage() {
        // Only one next-page load runs at a time; a call while one is active does nothing.
        if (nextPageJob?.isActive == true) return
        val next = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch {
            startLoading()
            try {
                val page = repository.participantApi.getParticipantsPage(next)
                appendPage(page)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it stops the coroutine instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                AppLogger.error(e, "Failed to load next participants page")
            } finally {
                stopLoading()
            }
        }
    }
}
