package app.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.display.SelectableRace
import app.lifecycle.combineWith
import app.shortcut.ShortcutEventSender
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class ParticipantsViewModel2(
    internal val raceRepository: RaceRepository,
    internal val participantsRepository: ParticipantRepository,
    profileRepository: ProfileRepository,
    private val coordinator: ShortcutEventSender,
) : BaseViewModel() {
    /**
     * The currently selected race
     */
    internal val selectedRaceId = MutableStateFlow(-1L)

    /**
     * All available selectable races
     */
    val races =
        raceRepository.getAllRaces()
            .combineWith(selectedRaceId.asLiveData())
            .map { (races, selectedId) ->
                races.orEmpty().map { SelectableRace(it, it.id == selectedId) }
            }

    init {
        profileRepository.getProfileLiveData().distinctUntilChanged()
    }

    /**
     * The latest pagination
     */
    internal var pagination: Pagination? = null

    /** The running first-page load, replaced by each refresh */
    private var rankingJob: Job? = null

    /** The running next-page load, if any; a refresh cancels it */
    private var nextPageJob: Job? = null

    /**
     * Every emission of the selected race id, including the initial -1, triggers a full refresh.
     */
    private val mutableParticipants =
        MediatorLiveData<List<Participant>?>().apply {
            addSource(selectedRaceId.asLiveData()) {
                refresh()
            }
        }

    val participants: LiveData<List<Participant>?> = mutableParticipants


    /**
     * Append page to participant list
     *
     * @param page The page to append
     * @param isNewQuery Whether the current list is cleared first
     */
    internal fun appendPage(
        page: PagedCollection<Participant>,
        isNewQuery: Boolean = false,
    ) {
        // Keeps only the newest page's pagination, overwriting the previous one.
        pagination = page.pagination

        // Clearing first makes the copy below start from an empty list, so the page replaces the
        // old items.
        if (isNewQuery) {
            mutableParticipants.value = emptyList()
        }

        // Assigns a new list rather than mutating the old one, so observers see a changed value.
        mutableParticipants.value =
            (mutableParticipants.value?.toMutableList() ?: mutableListOf()).apply {
                addAll(page.items)
            }
    }

    /**
     * Refresh participants
     */
    fun refresh() {
        // Both jobs run concurrently; the race id is read once here so the page loads for the race
        // selected at call time.
        viewModelScope.launch { refreshRaces() }
        val raceId = selectedRaceId.value
        rankingJob?.cancel()
        nextPageJob?.cancel()
        rankingJob = viewModelScope.launch { loadRankingPage(selectedRaceId = raceId) }
    }

    /** The screen's analytics sender (the view-model provider builds it with the event logger). */
    val analytics: ShortcutEventSender get() = coordinator

    /** Reloads the event's races from the API into the database; a failed call keeps the stored ones. */
    internal suspend fun refreshRaces() {
        raceRepository.fetchRaces()
    }

    /**
     * Loads the first page of participants of the race [selectedRaceId] (-1: every race) and puts
     * it in place of the list; loading shows while it runs, a failed call keeps the list.
     */
    internal suspend fun loadRankingPage(selectedRaceId: Long) {
        startLoading()
        try {
            val page = participantsRepository.query(raceId = selectedRaceId.takeIf { it >= 0 })
            appendPage(page, isNewQuery = true)
        } catch (e: Exception) {
        } finally {
            stopLoading()
        }
    }
    /** Appends the page after the last one loaded (its pagination's next link), if there is one. */
    fun loadNextPage() {
        val next = pagination?.links?.next ?: return
        if (nextPageJob?.isActive == true) return
        nextPageJob = viewModelScope.launch {
            startLoading()
            try {
                val page = participantsRepository.participantApi.getParticipantsPage(next)
                appendPage(page)
            } catch (e: Exception) {
            } finally {
                stopLoading()
            }
        }
    }
}
