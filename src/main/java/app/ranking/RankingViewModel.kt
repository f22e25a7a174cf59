package app.ranking

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.api.dataOrNull
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.util.combineLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import theme.ThemeColors

/**
 * The rankingId and raceId arguments come from the saved state; -1 or absence both become null.
 */
class RankingViewModel(
    savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val analytics: RoleSelectionTracker
) : BaseViewModel() {
    var pagingSource: Job? = null
    var currentQuery: String? = null
    var nextPageUrl: String? = null
    var metaTitle: String? = null
    var refreshJob: Job? = null

    val rankingId: Long?
    val raceId: Long?

    init {
        // A missing argument defaults to -1, which stands for "not set"
        val rankingIdArgument = if (savedStateHandle.contains("rankingId")) {
            // A key present with a null value is rejected rather than treated as unset.
            savedStateHandle.get<Long>("rankingId")
                ?: throw IllegalArgumentException("Argument \"rankingId\" of type long does not support null values")
        } else {
            -1L
        }
        val raceIdArgument = if (savedStateHandle.contains("raceId")) {
            savedStateHandle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        } else {
            -1L
        }
        rankingId = rankingIdArgument.takeIf { it != -1L }
        raceId = raceIdArgument.takeIf { it != -1L }
    }

    val selectedRankingIdLiveData = MutableLiveData<Long?>()
    val selectedRankingId = selectedRankingIdLiveData.distinctUntilChanged()
    val rankingTitle = selectedRankingId.switchMap { raceId ->
        raceRepository.observeRaceTitle(raceId)
    }
    val rankingIdLiveData = MutableLiveData<List<Ranking>>()
    val rankingIdMutableData = MutableLiveData<Long?>()
    // Only a changed cached page counts: each page load stores the page it got, which would
    // otherwise reload the page it just stored, over and over.
    val queryLiveData = rankingIdMutableData.switchMap { rankingId ->
        rankingRepository.observeRanking(rankingId)
    }.distinctUntilChanged()
    /**
     * Pairs each ranking with whether it is the selected one; before any rankings load, the list
     * is empty.
     */
    val rankingLiveData = combineLatest(rankingIdLiveData, rankingIdMutableData).map { (rankings, selectedId) ->
        rankings.orEmpty().map { ranking -> ranking to (ranking.id == selectedId) }
    }

    val resultsLiveData = rankingIdMutableData.switchMap { rankingId ->
        rankingRepository.observeRankingFilters(rankingId)
    }
    val hasFilters = resultsLiveData.map { filters -> filters.isNotEmpty() }

    /**
     * True once either a race or a ranking is selected.
     */
    val rankingHasChips = combineLatest(selectedRankingId, rankingIdMutableData).map {
        (it.first ?: it.second) != null
    }

    /**
     * Both sources reload the first page, but only when race, ranking and filters are all known; a
     * change to any of them resets the list.
     */
    val rankingData = MediatorLiveData<List<Any>>().apply {
        addSource(resultsLiveData) { query ->
            val selectedRaceId = selectedRankingIdLiveData.value
            val selectedId = rankingIdMutableData.value
            if (selectedRaceId != null && selectedId != null) {
                // This source itself supplies the filters, so only race and ranking need checking.
                loadRankingPage(selectedRaceId, selectedId, query)
            }
        }
        addSource(queryLiveData) {
            val selectedRaceId = selectedRankingIdLiveData.value
            val selectedId = rankingIdMutableData.value
            val query = resultsLiveData.value
            if (selectedRaceId != null && selectedId != null && query != null) {
                loadRankingPage(selectedRaceId, selectedId, query)
            }
        }
    }
    val rankingList = rankingData

    val raceData = MutableLiveData<Participant?>()
    val raceList = raceData
    val participantsList = raceList.map { participant -> listOfNotNull(participant) }
    /**
     * Becomes true only when both a linked participant and a race title are present.
     */
    val loadingData = MediatorLiveData<Boolean>().apply {
        addSource(combineLatest(raceList, rankingTitle)) { (participant, title) ->
            value = participant != null && title != null
        }
    }

    val requestLiveData = MutableLiveData(false)
    val isRequesting = android.support.v4.media.session.b_2.k(requestLiveData)

    init {
        // Runs once at construction, so a race passed as an argument loads its rankings
        // immediately.
        // Without a race argument the race is chosen as rankingRaceSelector does (current, last viewed, first).
        viewModelScope.launch { if (raceId != null) selectRanking(raceId) else rankingRaceSelector() }
    }

    /**
     * With resetList the list is cleared first, so the result is just the new items; a null
     * collection then yields an empty list.
     */
    fun mergeRankings(rankings: RankingPagedCollection?, prependList: Boolean, resetList: Boolean) {
        val mergeList = rankings?.items ?: listOf()
        val rankingListState = rankingData
        if (resetList) {
            // Clear the list before merging
            rankingListState.value = listOf()
        }
        // Copies the current list so the new value is a fresh instance and observers see a change.
        val currentData = if (rankingListState.value != null) rankingListState.value!!.toMutableList() else mutableListOf()
        val newData = mutableListOf<Any>()
        if (prependList) {
            // Put mergeable data in front of current data
            newData.addAll(mergeList)
            newData.addAll(currentData)
        } else {
            // Append all data to current data
            newData.addAll(currentData)
            newData.addAll(mergeList)
        }
        rankingListState.value = newData
    }

    /**
     * Keeping the old ranking id while switching races would load a ranking that belongs to the
     * previous race.
     */
    fun selectRanking(rankingId: Long?) {
        // Another race was picked, so the previously selected ranking no longer applies
        if (rankingId != selectedRankingIdLiveData.value) {
            rankingIdMutableData.value = null
        }
        // Pagination restarts with each selection.
        nextPageUrl = null
        selectedRankingIdLiveData.value = rankingId
        rankingId?.let { raceId ->
            viewModelScope.launch {
                startLoading()
                // Fall back to the cached rankings when loading fails
                val rankings = rankingRepository.loadRankings(raceId).dataOrNull()
                    ?: rankingRepository.getCachedRankings(raceId)
                rankingIdLiveData.value = rankings
                // The stored ranking is used only if it belongs to the loaded race.
                val lastRankingId = AppPreferences.lastViewedRankingId.takeIf { id -> rankings.any { it.id == id } }
                // Prefer the navigation argument, then the last shown ranking, then the first one
                val newRankingId = this@RankingViewModel.rankingId?.takeIf { id -> rankings.any { it.id == id } }
                    ?: lastRankingId ?: rankings.firstOrNull()?.id
                // Writing the same id again is skipped, so the page is not reloaded needlessly.
                if (newRankingId != rankingIdMutableData.value) {
                    AppPreferences.lastViewedRankingId = newRankingId
                    rankingIdMutableData.value = newRankingId
                }
                // With no rankings no page load starts, so loading has to be stopped here.
                if (rankings.isEmpty()) {
                    android.support.v4.media.session.b_2.n(rankingData)
                    stopLoading()
                }
            }
        }
    }

    fun loadRankingPage(raceId: Long, rankingId: Long, query: Map<String, String>) {
        viewModelScope.launch {
            startLoading()
            // Fall back to the cached page when loading fails
            val collection = rankingRepository.fetchRankingPage(raceId, rankingId, query).dataOrNull()
                ?: rankingRepository.getCachedRankingPage(rankingId)?.rankings
            // Null when there is no further page or nothing could be loaded.
            nextPageUrl = collection?.pagination?.links?.next
            raceData.value = collection?.ranking_meta?.linked_participant
            metaTitle = rankingIdLiveData.value?.firstOrNull { it.id == rankingId }?.name
            // The fetched page replaces the list instead of extending it.
            mergeRankings(collection, false, true)
            showError.value = collection == null
            showLoadAll.value = nextPageUrl != null
            stopLoading()
        }
    }

    fun trackRaceClick(raceId: Long) {
        viewModelScope.launch {
            val race = raceRepository.getRaceById(raceId)
            if (race != null) {
                analytics.trackRankingsRaceClick(race.name, raceId)
            }
        }
    }

    // What the rankings screen (RankingListFragment) reads and calls
    /** The rows of the results list. */
    val rankingItems: androidx.lifecycle.LiveData<List<Any>> = rankingData
    /** The number of filters set on the shown ranking. */
    val activeFilterCount = resultsLiveData.map { filters -> filters.size }
    /** True while a refresh the user asked for runs; cleared when loading ends. */
    val isRefreshing = MediatorLiveData(false).apply {
        addSource(isLoading) { loading -> if (!loading) value = false }
    }
    /** Emits when every row must be drawn again (the reward preview toggle). */
    val rankingChanged = MutableLiveData<Unit>()
    val rewardPreview = MutableLiveData(false)
    /** True while more pages follow the loaded ones. */
    val showLoadAll = MutableLiveData(false)
    /** True when no page could be loaded nor read from the cache. */
    val showError = MutableLiveData(false)
    /** True when the list should go back to its first row (another ranking chosen). */
    val scrollToTop = MutableLiveData(false)
    /** The rewards image of the ranking; the rankings of this version hold none, so it stays null. */
    val rewardImageUrl = MutableLiveData<String?>(null)
    val teamUpdateMessage = MutableLiveData<String>()
    val participantUpdated = MutableLiveData<Unit>()
    /** One-shot navigation: an action id of the rankings destination and its arguments. */
    val navigation = MutableLiveData<Pair<Int, android.os.Bundle?>?>()

    /** Shows the rankings of race [raceId] (the race picker's answer), from the top of the list. */
    fun selectRace(raceId: Long) {
        selectRanking(raceId)
        scrollToTop.value = true
    }

    /** Shows ranking [rankingId] of the selected race (the chips of the horizontal row). */
    fun showRanking(rankingId: Long) {
        if (rankingId != rankingIdMutableData.value) {
            AppPreferences.lastViewedRankingId = rankingId
            rankingIdMutableData.value = rankingId
            scrollToTop.value = true
        }
    }

    fun switchRewardPreview(show: Boolean) {
        rewardPreview.value = show
        rankingChanged.value = Unit
    }

    /** Appends the next page of the shown ranking. */
    fun loadMore(sportId: Long? = null) {
        val url = nextPageUrl ?: return
        val shownRankingId = rankingIdMutableData.value
        viewModelScope.launch {
            startLoading()
            val page = runCatching { rankingRepository.rankingApi.getRankingPageByUrl(url) }.getOrNull()
            if (page != null && shownRankingId == rankingIdMutableData.value) {
                nextPageUrl = page.pagination?.links?.next
                mergeRankings(page, false, false)
            }
            showLoadAll.value = nextPageUrl != null
            stopLoading()
        }
    }

    /** Loads all pages that follow the loaded ones. */
    fun loadAll() {
        val shownRankingId = rankingIdMutableData.value
        viewModelScope.launch {
            startLoading()
            while (true) {
                val url = nextPageUrl ?: break
                val page = runCatching { rankingRepository.rankingApi.getRankingPageByUrl(url) }.getOrNull() ?: break
                if (shownRankingId != rankingIdMutableData.value) break
                nextPageUrl = page.pagination?.links?.next
                mergeRankings(page, false, false)
            }
            showLoadAll.value = nextPageUrl != null
            stopLoading()
        }
    }

    /**
     * Reloads the shown page; with [reloadAll] (or before a ranking is known) the race's rankings
     * are loaded again first. [userInitiated] shows the pull-to-refresh spinner.
     */
    fun refresh(reloadFilter: Boolean = false, reloadAll: Boolean = false, userInitiated: Boolean = false) {
        if (userInitiated) isRefreshing.value = true
        val selectedRaceId = selectedRankingIdLiveData.value ?: raceId
        val selectedId = rankingIdMutableData.value
        if (!reloadAll && selectedRaceId != null && selectedId != null) {
            loadRankingPage(selectedRaceId, selectedId, resultsLiveData.value.orEmpty())
        } else {
            if (selectedRaceId == null) isRefreshing.value = false
            selectRanking(selectedRaceId)
            if (selectedRaceId != null && selectedId != null) {
                loadRankingPage(selectedRaceId, selectedId, resultsLiveData.value.orEmpty())
            }
        }
    }

    /** The race picker (it answers with the "request_selected_race" result). */
    fun openEventList() {
        val action = ActionRankingListToRaceList(selectedRankingIdLiveData.value ?: -1L)
        navigation.value = action.actionId to action.arguments
    }

    fun openFilter() {
        val selectedId = rankingIdMutableData.value ?: return
        navigation.value = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.action_ranking_list_to_rankingFilterFragment to
            androidx.core.os.bundleOf("rankingId" to selectedId)
    }

    /** The participation of the signed-in athlete is edited in the settings. */
    fun editParticipation(sportId: Long? = null) {
        navigation.value = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.action_ranking_list_to_settingsFragment to null
    }

    /** One-shot share chooser, started by the rankings screen. */
    val shareIntent = MutableLiveData<Intent?>()

    fun share() = shareRanking(rankingIdMutableData.value)

    /** Shares the name of ranking [sportId] and the event's results link through the system share sheet. */
    fun shareRanking(sportId: Long?) {
        val name = rankingIdLiveData.value?.firstOrNull { it.id == sportId }?.name
        val text = listOfNotNull(name, ThemeColors.currentEvent.value?.resultsUrl).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.value = Intent.createChooser(intent, name)
    }

    /** The rewards page is not part of this version (rewardImageUrl stays null, the button hidden). */
    fun openRewards() {
        rewardImageUrl.value ?: return
    }

    /** Once the list moves, a pending scroll-to-top is dropped. */
    fun onScrolled() {
        if (scrollToTop.value == true) scrollToTop.value = false
    }

    // What RankingClickListener's linked-participant click (its last kind) sets and reads; this
    // rankings screen shows no such row, so nothing sets the address of the participant's page.
    val isFollowingLive = MutableLiveData(false)
    var personalUrl: String? = null

    /** Shows the results page at [url] (the page that holds the linked participant). */
    suspend fun loadPersonal(url: String) {
        val page = runCatching { rankingRepository.rankingApi.getRankingPageByUrl(url) }.getOrNull() ?: return
        nextPageUrl = page.pagination?.links?.next
        mergeRankings(page, false, true)
    }

    /** Clears the stored rankings and their pages before the race is chosen again (rankingRaceSelector). */
    suspend fun refreshAll() = rankingRepository.refreshRankings()
}
