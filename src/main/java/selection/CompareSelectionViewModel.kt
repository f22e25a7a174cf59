package selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import event.compare.ParticipantRow
import event.compare.RankedParticipants
import app.display.BarGraphData
import app.display.DataPoint
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import nu.veldezo.event_core.data.model.Participant

/**
 * View model of the compare-to screens (category, event, favourites): the finishers of the race in
 * the arguments (`raceId`), or the followed finishers (favourites), as ranking rows, and the
 * selected participant (`selectedParticipantId`) they are compared against.
 */
class CompareSelectionViewModel(
    handle: SavedStateHandle,
    participantRepository: ParticipantRepository,
    rankingRepository: app.sync.RankingRepository,
) : ViewModel() {

    private val raceId: Long = handle.get<Long>("raceId") ?: -1L
    private val selectedParticipantId: Long = handle.get<Long>("selectedParticipantId") ?: -1L

    /**
     * The race's finishers as rows, fastest first: those stored and those of the race's ranking,
     * loaded (and stored with its participants) as the screen starts reading.
     */
    val ranking: StateFlow<RankedParticipants> = participantRepository.observeRaceParticipants(raceId).asFlow()
        .onStart { viewModelScope.launch { rankingRepository.fetchRanking(raceId, emptyMap()) } }
        .map { list -> ranked(list.orEmpty()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RankedParticipants())

    /** The followed finishers, fastest first: the favourites screen's rows, as its hub card ranks them. */
    val favourites: StateFlow<RankedParticipants> = participantRepository.observeFollowing().asFlow()
        .map { ranked(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RankedParticipants())

    /** [list]'s finishers fastest first, as the hub's favourites card ranks them, as rows black until the compare palette colours them. */
    private fun ranked(list: List<Participant>) = RankedParticipants(compare.finishersFastestFirst(list).map { ParticipantRow(0xFF000000.toInt(), emptyList(), it) })

    /** The selected participant, as stored. */
    val participantData: StateFlow<Participant?> = participantRepository.observeParticipant(selectedParticipantId).asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The selected participant's statistics (none kept apart in this version: its stored value). */
    val participantStats: StateFlow<Participant?> get() = participantData

    // The chart loads of the favourites screen (app/compare/ScreenContentLambda kind 1), from
    // the participants repository and the screen's arguments.
    private val repository: ParticipantRepository = participantRepository
    private val chartState = MutableStateFlow(BarGraphData())

    /** The race's finish-time chart (empty until [fetchFinishTimeData] loads it). */
    val chartData: StateFlow<BarGraphData> = chartState.asStateFlow()
    private val athleteStatsState = MutableStateFlow<Participant?>(null)

    /** The compared athlete as loaded by [fetchAthleteStats] (null until then). */
    val athleteStats: StateFlow<Participant?> = athleteStatsState.asStateFlow()

    /**
     * Loads the finish times of the race's finished participants into the chart (x = place, y =
     * seconds from start to finish, fastest first); the selected participant's bar is highlighted.
     */
    fun fetchFinishTimeData() {
        viewModelScope.launch {
            val points = repository.getRaceParticipants(raceId).mapNotNull { participant ->
                participant.finishTime?.let { participant.id to Duration.between(participant.startTime, it).seconds.toDouble() }
            }.sortedBy { it.second }.mapIndexed { index, (id, seconds) -> id to DataPoint(index.toDouble(), seconds, null) }
            chartState.value = BarGraphData(points.map { it.second }, points.filter { it.first == selectedParticipantId }.map { it.second })
        }
    }

    /** Loads the selected participant as stored into [athleteStats]. */
    fun fetchAthleteStats() {
        viewModelScope.launch {
            athleteStatsState.value = repository.observeParticipant(selectedParticipantId).asFlow().first()
        }
    }
}
