package app.dispatch3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.display.StartRacePreviewAction
import app.profile.RoleSelectionTracker
import app.sync.RaceRepository
import app.sync.TimetableRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

class JalnoRexViewModel(
    val context: Context,
    val raceRepository: RaceRepository,
    val timetableRepository: TimetableRepository,
    val analyticsTracker: RoleSelectionTracker,
) : BaseViewModel() {

    // Currently selected race ID
    val selectedRaceId = MutableLiveData<Long?>()

    // Whether currently loading race data
    val loadingState = MutableLiveData(true)
    /**
     * Exposed read-only so that only the loaders in this package set the flag through
     * loadingState; it starts true before any load runs.
     */
    override val loading: LiveData<Boolean> = loadingState

    // The currently selected Race object
    private val raceLiveData = selectedRaceId.switchMap { raceId ->
        raceId?.let { raceRepository.observeRaceById(it) } ?: MutableLiveData<Race?>(null)
    }

    // Name of the selected race
    val raceName: LiveData<String?> = raceLiveData.map { it?.name }

    // Full Race object
    val raceDetails: LiveData<Race?> = raceLiveData.map { it }

    // Participant for the selected race
    val participant: LiveData<Participant?> = raceLiveData.map { race ->
        race?.let { analyticsTracker.cachedParticipantFor(it) }
    }

    // Race previews with their highlighted POIs
    val poiCacheFlow = MutableStateFlow<StartRacePreviewAction?>(null)
    /**
     * asLiveData collects only while the LiveData has active observers.
     */
    val poiCache: LiveData<StartRacePreviewAction?> = poiCacheFlow.asLiveData()

    /**
     * Holds Unit? starting at null, so the first emission of Unit counts as a change and later
     * Unit emissions do not.
     */
    private val refreshTrigger = MutableStateFlow<Unit?>(null)
    val refreshState = refreshTrigger.asStateFlow()

    // P6
    /** A click on the sheet's content (the timeline's ActionCallback kinds 11/12 emit it). */
    val clickEvent = androidx.lifecycle.Y_2<Any?>()
    // P7
    /** What the timetable's ticker shows over the map: a race or a highlight; null when closed. */
    val ticker = androidx.lifecycle.Y_2<Any?>(null)

    /** A race tapped on the map opens its ticker. */
    fun openRaceTicker(race: Race) {
        ticker.value = race
    }

    /** A highlight tapped on the map opens its ticker. */
    fun openHighlightTicker(highlight: Any?) {
        ticker.value = highlight
    }

    /** Closes the ticker (ContentRenderer's timetable branch). */
    fun removeTicker() {
        ticker.value = null
    }
}
