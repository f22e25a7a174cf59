/*
 * Holds the state of a race replay for one race and one starting participant, both read from the
 * navigation arguments in the saved state. Repository data comes in as flows, and each is also
 * exposed as LiveData. The race, the selected participants' passings and the current playback
 * second combine into ReplayData. updateMarkers turns each ReplayData into one marker coroutine
 * per participant, and startPlayback runs a single tick job. Loader coroutines start in the last
 * init block, after every property above them is set, and the names near the end are aliases for
 * the screens.
 */
package app.replay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.display.AthleteParticipantData
import app.core.BaseViewModel
import app.display.ParticipantPassings
import app.core.handleResult
import app.events.EventLog
import app.mapping.ReplayMapper
import app.render.MapState
import app.sync.LivePassingSyncer
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import app.ui.replay.ParticipantKey
import app.ui.replay.ReplayData
import java.time.Duration
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SplitX
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragmentArgs
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

@OptIn(ExperimentalCoroutinesApi::class)
class RaceReplayViewModel(
    val savedStateHandle: SavedStateHandle,
    private val participantsRepository: ParticipantRepository,
    private val livePassingRepository: LivePassingSyncer,
    raceRepository: RaceRepository,
    val markerState: MapState,
    val replayMapper: ReplayMapper,
) : BaseViewModel() {

    /**
     * At most one playback loop is tracked here. startPlayback cancels it before launching a new
     * one, so each start replaces the loop that was running.
     */
    private var playbackJob: Job? = null

    val participantId: Long
    val raceId: Long

    /**
     * This block must stay above the flow properties because Kotlin runs initializers in textual
     * order, and raceFlow and participantFlow read raceId and participantId.
     */
    init {
        val args = RaceReplayFragmentArgs.fromSavedStateHandle(savedStateHandle)
        participantId = args.participantId
        raceId = args.raceId
    }

    // Race.
    val raceFlow: Flow<Race?> = raceRepository.observeRaceById(raceId).asFlow().distinctUntilChanged()
    val raceState: LiveData<Race?> = raceFlow.asLiveData()

    // Participant we are replaying, together with the other participants of the race.
    private val participantFlow = participantsRepository.observeParticipant(participantId).asFlow().distinctUntilChanged()
    private val participantsFlow = participantsRepository.observeRaceParticipants(raceId).asFlow()
    private val otherParticipantsFlow = participantsFlow.map { it.orEmpty() }.distinctUntilChanged()
    /**
     * Puts the replayed participant first and drops its duplicate from the race list. For example,
     * participant 5 with race participants [3, 5, 7] gives [5, 3, 7]. When the participant is
     * null, only the race list remains.
     */
    private val participantsCombined = combine(participantFlow, otherParticipantsFlow) { participant, participants ->
        listOfNotNull(participant) + participants.filter { it.id != participant?.id }
    }

    // Ids of the participants shown in the replay.
    val participantIdFlow = MutableStateFlow(listOf(participantId))
    /**
     * Marks each participant as selected when its id is in participantIdFlow, so the list updates
     * when either the ids or the participants change.
     */
    val participantState = combine(participantIdFlow, participantsCombined) { ids, participants ->
        participants.map { app.racelist.SelectableItem(it, it.id in ids) }
    }.asLiveData()

    // Passings used to update the participants' positions; shared, so that the playback's reads
    // of the end time (each frame) do not fetch them again.
    val passingFlow: Flow<List<ParticipantPassings>> = participantIdFlow.flatMapLatest { ids ->
        livePassingRepository.observeReplayPassings(ids)
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    // Time of the latest passing, where the replay ends.
    val endTimeFlow = passingFlow.map { participants ->
        participants.flatMap { it.passings }.maxOfOrNull { it.timeSinceStart }
    }.distinctUntilChanged()
    /**
     * Falls back to zero when no selected participant has a passing.
     */
    val endTime: LiveData<Duration> = endTimeFlow.map { it ?: Duration.ZERO }.asLiveData()

    // Playback speed.
    val speedFactorState = MutableStateFlow(64)
    /**
     * The speed starts at 64, and decreaseSpeed and increaseSpeed keep it between 1 and 256.
     */
    val speedFactorFlow = speedFactorState.asLiveData()

    // Current playback time in seconds, and as a Duration.
    val secondsState = MutableStateFlow(0) // Seconds from start
    val secondsFlow = secondsState.asLiveData()
    /**
     * Whole seconds only, because setPlaybackTime truncates the time when it stores it in
     * secondsState.
     */
    val secondsOffset = secondsState.map { Duration.ofSeconds(it.toLong()) }
    val secondsOffsetState = secondsOffset.asLiveData()

    // Current playback position.
    val durationState: MutableStateFlow<Duration> = MutableStateFlow(Duration.ZERO)

    // The replayed participants' compare splits: the graph's lines, followed by the replay time.
    var passingList: List<CompareParticipantsSplitsItem> = ArrayList()

    /**
     * durationState is combined only so the value is recomputed on each seek. It is true only when
     * the race has loaded and at least one passing list exists.
     */
    val visibleState = combine(raceFlow, passingFlow, durationState) { race, passings, _ ->
        race != null && passings.isNotEmpty()
    }.asLiveData()

    /**
     * Emits a new ReplayData on every change of playback second, race or passings, which in turn
     * drives marker updates.
     */
    val combinedState = combine(passingFlow, secondsOffset, raceFlow) { passings, time, race ->
        ReplayData(race, passings, time)
    }.distinctUntilChanged().asLiveData()

    val isPlayingState = MutableStateFlow(false)
    val isPlayingFlow = isPlayingState.asLiveData()

    val selectedParticipantState = MutableStateFlow<ParticipantKey?>(null)
    val selectedParticipantFlow = selectedParticipantState.map { it?.id }.asLiveData()
    val hasSelectionFlow = selectedParticipantState.map { it != null }.asLiveData()

    /**
     * Starts as an empty list and only fills while collected. updateSplitMarkers reads .value, so
     * before any collection it produces no markers.
     */
    val splitsFlow = participantsCombined
        .map { replayMapper.toSplits(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val markersState = MutableStateFlow<List<AthleteParticipantData>>(emptyList())
    val markersFlow = markersState.asStateFlow()

    val graphOptionsState = MutableStateFlow(RaceReplayLineGraphOptions.Pace)
    val graphOptionsFlow = graphOptionsState.asStateFlow()

    /**
     * With the type Nothing?, this flow can only ever hold null.
     */
    val highlightState = MutableStateFlow<Nothing?>(null)
    val highlightFlow = highlightState.asStateFlow()

    val eventLog = EventLog()

    // The split-synchronised graph state that app/replay/ReplayCollector keeps (set before
    // the loaders below start): the split (1-based) the selected participant has passed at the
    // replay time, and the graph data of each splits/options change.
    @JvmField
    val selectedSplit = MutableStateFlow<Double?>(null)
    /**
     * Starts as the replayed participant.
     */
    @JvmField
    var selectedParticipantId: Long = participantId
    /**
     * replay = 1 lets a late collector receive the latest graph data.
     */
    @JvmField
    val graphUpdates = kotlinx.coroutines.flow.MutableSharedFlow<ReplayGraphData>(replay = 1)

    /**
     * Runs after every property above, so the loaders see fully built flows.
     */
    init {
        viewModelScope.launch(block = CurrentRaceLoader(this@RaceReplayViewModel))
        viewModelScope.launch(block = ParticipantPassingsLoader(this@RaceReplayViewModel))
        viewModelScope.launch(block = TimingStateLoader(this@RaceReplayViewModel))
        viewModelScope.launch(block = ReplayCombineLauncher(this@RaceReplayViewModel))
    }

    /**
     * Refreshes passings one participant at a time, in the order the repository returns them. An
     * empty participant list does nothing.
     */
    suspend fun syncParticipantPassings(id: Long) {
        val participants = participantsRepository.getRaceParticipants(id)
        for (participant in participants) {
            refreshLivePassing(participant.id)
        }
    }

    /**
     * Estimates how far along the course the passing's participant is at the current playback
     * second. It returns (0.0, ZERO) with no race, and the race distance and passing time for a
     * finish passing. Otherwise it adds whole elapsed seconds since the passing, clamped at zero,
     * times the speed, to the timeline's distance from start (0.0 if not found), capped at the
     * race distance. For example, playback 100 s, passing at 60 s, speed 3.5, timeline at 1000 and
     * race 5000 give (1140.0, 100 s).
     */
    suspend fun calculateDistance(passing: ReplayPassing): Pair<Double, Duration> {
        val race = raceFlow.firstOrNull() ?: return Pair(0.0, Duration.ZERO)
        val raceDistance = race.distance
        if (passing.type == TimingLoopType.FINISH) {
            return Pair(raceDistance, passing.timeSinceStart)
        }

        val duration = secondsOffset.first()
        val elapsed = max(0L, duration.minus(passing.timeSinceStart).toSeconds())
        val distance = race.timelines.firstOrNull { it.id == passing.timelineId }?.distanceFromStart ?: 0.0
        val covered = min((elapsed * passing.speed) + distance, raceDistance)
        return Pair(covered, duration)
    }

    fun cancelPlayback() {
        playbackJob?.cancel()
        playbackJob = null
    }

    /**
     * Clears the flag before cancelling so observers see the pause even if no job was running.
     */
    fun pause() {
        isPlayingState.value = false
        cancelPlayback()
    }

    fun play() {
        isPlayingState.value = true
        startPlayback()
    }

    /**
     * Draws one marker per entry in replayData.passings. The highlighted participant gets z = size
     * + 10, above all others. The rest get size - i, so earlier entries lie higher. With three
     * entries, the z values are 2, 1 and 0, and 12 if highlighted. Only participants with at least
     * one passing get a new job, and their old job is cancelled and removed first, so
     * markerState.jobs holds one job per key.
     */
    fun updateMarkers(
        context: Context,
        replayData: ReplayData,
        highlightedId: Long,
        highlightColor: Int,
        colors: LinkedHashMap<Long, Int>,
    ) {
        val keys = replayData.passings.map { ParticipantKey(it.participantId) }
        markerState.setParticipants(keys)

        val markerMap: LinkedHashMap<ParticipantKey, Job> = markerState.jobs

        val size = replayData.passings.size - 1

        for ((i, passing) in replayData.passings.withIndex()) {
            val participantId = passing.participantId
            val isOnTop = participantId == highlightedId
            val z = if (isOnTop) size + 10 else size - i
            // Participants missing from colors get the fixed fallback colour.
            val color = if (isOnTop) highlightColor else colors[participantId] ?: -16777216
            // The race's route converted to map coordinates, or empty before the race loads.
            val lazyTimelines = replayData.race?.latLngs()?.map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) } ?: emptyList()
            val mirrored = replayData.passings.any { it.participantId == participantId }
            if (passing.passings.isNotEmpty()) {
                markerMap[ParticipantKey(participantId)]?.cancel()
                markerMap.remove(ParticipantKey(participantId))
                val j = viewModelScope.launch(
                    block = ReplayLoadCoroutine(
                        this@RaceReplayViewModel,
                        context,
                        z,
                        lazyTimelines,
                        passing,
                        color,
                        replayData.time,
                        mirrored,
                    )
                )
                markerMap[ParticipantKey(participantId)] = j
            }
        }
    }

    suspend fun refreshLivePassing(participantId: Long) {
        handleResult(livePassingRepository.retrieveLastForParticipant(participantId))
    }

    /**
     * Keeps both positions in step. For example, 90.7 s stores 90 in secondsState.
     */
    fun setPlaybackTime(time: Duration) {
        durationState.value = time
        secondsState.value = time.toSeconds().toInt()
    }

    /**
     * Halves the speed with a floor of 1, so 64 becomes 32 and 1 stays 1. Returns the new value
     * for analytics.
     */
    fun decreaseSpeed(): Int {
        val half = speedFactorState.value / 2
        val maxOf = max(half, 1)
        speedFactorState.value = maxOf
        return maxOf
    }

    /**
     * Doubles the speed with a cap of 256, so 128 becomes 256 and 256 stays 256.
     */
    fun increaseSpeed(): Int {
        val minOf = min(speedFactorState.value * 2, 256)
        speedFactorState.value = minOf
        return minOf
    }

    // Restarts from the beginning when the end was reached, then runs the playback loop.
    fun startPlayback() {
        cancelPlayback()

        // Rewinds to zero only when the position equals endTime's value. If endTime has not
        // emitted yet, its value is null and the position is kept.
        if (durationState.value == endTime.value) setPlaybackTime(Duration.ZERO)

        // The tick loop runs on Dispatchers.Default, off the main thread.
        playbackJob = viewModelScope.launch(Dispatchers.Default, block = ReplayTickLoop(this@RaceReplayViewModel))
    }

    /**
     * Resets the previously selected marker's z-index, then forgets the selection. The state is
     * written only when the observed selection is non-null.
     */
    fun clearSelection(id: Long?) {
        val map = markerState.markers
        val selected = markerState.selectedKey
        if (selected != null) {
            map[ParticipantKey(selected.id)]?.setZIndex(700.0f)
        }

        markerState.selectedKey = null

        if (null != selectedParticipantFlow.value) {
            selectedParticipantState.value = null
        }
    }

    /**
     * Converts the 1-based split number into an index for each series' split data. For example,
     * 3.0 gives index 2 and 2.7 gives index 1. An index past a series' data yields a null split,
     * and a null argument leaves the markers unchanged.
     */
    fun updateSplitMarkers(splitNumber: Double?) {
        splitNumber?.let {
            val index = (it - 1).toInt()
            val splits = splitsFlow.value.map { series ->
                AthleteParticipantData(series.participant, series.seriesColor, series.splitData.getOrNull(index) as SplitX?)
            }
            markersState.value = splits
        }
    }

    // The names the replay screens (both fragments, their callbacks and compose content) read
    // this view model's state and actions under.
    val race: LiveData<Race?> get() = raceState
    val replayData: LiveData<ReplayData> get() = combinedState
    val mapMarkers: MapState get() = markerState
    val currentSecond: MutableStateFlow<Int> get() = secondsState
    val playbackSeconds: LiveData<Int> get() = secondsFlow
    val selectedParticipantIdFlow: LiveData<Boolean> get() = hasSelectionFlow
    val lineGraphData get() = splitsFlow
    val participants get() = markersFlow
    val lineGraphOptions get() = graphOptionsFlow

    /** The distance picked on the line graph (the split number), null when none is. */
    val highlightedDistance = MutableStateFlow<Double?>(null)
    /**
     * The same flow object as highlightedDistance, not a copy.
     */
    val progress get() = highlightedDistance

    /** The replayed participants' ids as a set, as the participant list toggles them. */
    inner class IdSelection {
        /**
         * Reading gives a set, so duplicates drop. Writing replaces participantIdFlow, which makes
         * passingFlow switch to the new ids.
         */
        var value: Set<Long>
            get() = participantIdFlow.value.toSet()
            set(ids) { participantIdFlow.value = ids.toList() }
    }
    val selectedParticipantIds = IdSelection()

    fun startReplay() = play()

    fun pauseReplay() = pause()

    fun seekTo(time: Duration) = setPlaybackTime(time)

    /** Selects the participant [id] on the map, or clears the selection when null. */
    fun selectParticipant(id: Long?) {
        // A null id clears the map selection, and any other id replaces the current selection.
        if (id == null) clearSelection(null) else selectedParticipantState.value = ParticipantKey(id)
    }

    fun highlightDistance(distance: Double?) = updateSplitMarkers(distance)

    fun select(id: Long?) = selectParticipant(id)

    fun updateLineGraphSelectedOption(index: Int) {
        // The index must lie within RaceReplayLineGraphOptions.entries, or the lookup throws.
        graphOptionsState.value = RaceReplayLineGraphOptions.entries[index]
    }

    suspend fun calculateTraveledDistanceAndTime(passing: ReplayPassing): Pair<Double, Duration> = calculateDistance(passing)

    /** Draws the markers of [data]: the replayed participant highlighted in the primary colour, the others in [colors]. */
    fun loadReplay(context: Context, data: ReplayData, raceId: Long, participantIds: List<Long>, colors: LinkedHashMap<Long, Int>) =
        updateMarkers(context, data, participantId, replayMapper.primaryColor, colors)

    /**
     * Same as highlightDistance.
     */
    fun updateSelectedSplit(split: Double?) = updateSplitMarkers(split)
}
