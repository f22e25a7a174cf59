package app.ranking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.dataOrNull
import app.display.SelectableRanking
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingPagedCollection

class SearchRankingViewModel(
    internal val rankingRepository: RankingRepository,
    internal val raceRepository: RaceRepository,
) : BaseViewModel() {

    val queryLiveData = MutableLiveData<String?>()

    val rankingIdLiveData = MutableLiveData<Long>()
    val rankingFilterLiveData = rankingIdLiveData.switchMap { raceId ->
        raceRepository.observeRaceById(raceId)
    }

    val resultsLiveData = MediatorLiveData<List<Any>>().apply {
        addSource(queryLiveData) { query ->
            if (query.isNullOrEmpty()) {
                // An empty or null query searches with no text.
                search(null)
            } else if (query.length >= 3) {
                search(query)
            }
        }
    }

    var rankingId = -1L
        internal set

    internal var nextPageToken: String? = null
    internal var previousPageToken: String? = null

    private var searchJob: Job? = null
    private var nextPageJob: Job? = null

    fun search(query: String?, skipDebounce: Boolean = false) {
        // Cancel any previous search jobs
        searchJob?.cancel()
        nextPageJob?.cancel()

        // Only the latest search survives; cancelling the previous job drops its pending debounce
        // or request.
        searchJob = viewModelScope.launch {
            // Debounce the search unless asked to skip it
            if (!skipDebounce) {
                // Typing within 500 ms cancels this job before the request is sent.
                delay(500L)
            }

            ensureRaceLoaded()

            val rankingFilter = rankingRepository.getRankingFilter(rankingId)

            // Falls back to -1 when no id has been posted yet.
            val raceId = rankingIdLiveData.value ?: -1L
            val parameters = rankingFilter?.parameters?.filterValues { it != null }?.mapValues { it.value.toString() } ?: emptyMap()

            // Peruse the API for data
            val response = rankingRepository.getRankingPageById(
                raceId,
                rankingId,
                query,
                parameters
            ).dataOrNull()

            // On a failed response the old results stay and the next page token is not changed.
            if (response != null) {
                // Save the next page token
                nextPageToken = response.pagination?.links?.next

                // Clear the old items before adding the new ones
                resultsLiveData.clear()

                // Add our collection of new items
                mergeCollection(response, previous = false)
            }

            // Runs whether or not the request returned data.
            finishSearch()
        }
    }

    internal fun mergeCollection(collection: RankingPagedCollection, previous: Boolean) {
        val newItems = collection.items

        // Combine new items with existing ones
        val existingItems = resultsLiveData.value?.toMutableList() ?: mutableListOf()
        val combinedItems = mutableListOf<Any>()

        // Items are appended without checks for duplicates, so reloading a page already shown
        // repeats its rows.
        if (previous) {
            combinedItems.addAll(newItems)
            combinedItems.addAll(existingItems)
        } else {
            combinedItems.addAll(existingItems)
            combinedItems.addAll(newItems)
        }

        // Apply the updated list to LiveData
        resultsLiveData.value = combinedItems
    }

    val visibleResults = resultsLiveData

    // What the search screen (SearchRankingFragment) and the search above call
    /** True from the start of a search until [finishSearch]. */
    val isLoading = MutableLiveData(false)

    /** The participant tapped in the results, for the screen that opens it. */
    val openedParticipant = MutableLiveData<Participant?>()

    /** Marks a search as running and loads the race of the results when it is not cached yet. */
    internal suspend fun ensureRaceLoaded() {
        isLoading.value = true
        val raceId = rankingIdLiveData.value ?: return
        if (raceRepository.getRaceById(raceId) == null) {
            raceRepository.fetchRaces()
        }
    }

    internal fun finishSearch() {
        isLoading.value = false
    }

    fun openParticipant(participant: Participant) {
        openedParticipant.value = participant
    }

    /** Appends the page after the shown results, when there is one. */
    fun loadNextPage() {
        if (nextPageJob?.isActive == true) return
        val url = nextPageToken ?: return
        nextPageJob = viewModelScope.launch {
            isLoading.value = true
            val page = runCatching { rankingRepository.rankingApi.getRankingPageByUrl(url) }.getOrNull()
            ensureActive()
            if (page != null) {
                nextPageToken = page.pagination?.links?.next
                mergeCollection(page, previous = false)
            }
            finishSearch()
        }
    }

    /** Runs the last search again at once. */
    fun retry() {
        search(queryLiveData.value, skipDebounce = true)
    }

    // For app/dispatch3/ActionDispatcher kind 9: an updated participant replaces its row
    /** The search results, which hold the participants of the ranking pages. */
    @Suppress("UNCHECKED_CAST")
    val participants: MutableLiveData<List<Participant>>
        get() = resultsLiveData as MutableLiveData<List<Participant>>
}

/** Empties the results before a new search fills them. */
private fun MediatorLiveData<List<Any>>.clear() {
    value = emptyList()
}
