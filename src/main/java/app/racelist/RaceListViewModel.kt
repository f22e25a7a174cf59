/*
 * Builds the race list's grouped items from the repository's races, the fixed selected race id and
 * the dates chosen as expanded. Races are sorted by start and marked selected when their id
 * matches. Six or fewer become one expanded group with no header; more are grouped by start date,
 * and a group is expanded when its date is in selectedDates. selectedDates starts empty and is set
 * to the selected race's date once that race loads.
 */
package app.racelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sync.RaceRepository
import base.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RaceListViewModel(savedStateHandle: SavedStateHandle, private val raceRepository: RaceRepository) : BaseViewModel() {

    val selectedDates: MutableStateFlow<List<LocalDate>>

    val uiState: LiveData<List<SelectableItem<Any>>>

    init {
        // The argument is required and must be a non-null Long; if it is missing or null,
        // construction fails.
        if (!savedStateHandle.contains("selectedRaceId")) {
            throw IllegalArgumentException("Required argument \"selectedRaceId\" is missing and does not have an android:defaultValue")
        }
        val selectedRaceId = savedStateHandle.get<Long>("selectedRaceId")
            ?: throw IllegalArgumentException("Argument \"selectedRaceId\" of type long does not support null values")

        selectedDates = MutableStateFlow(emptyList())

        // The id never changes, but wrapping it in a flow lets combine take it as an input; any
        // emission from selectedDates or races rebuilds the list.
        uiState = combine(selectedDates, MutableStateFlow(selectedRaceId), raceRepository.allRaces.asFlow()) { selectedDates, selectedRaceId, races ->
            withContext(Dispatchers.Default) {
                races.sortedBy { it.start }.map {
                    val isSelected = it.id == selectedRaceId
                    SelectableItem(it, isSelected)
                }.let { selectableRaces ->
                    // Few races are shown as one expanded group without a date header
                    if (selectableRaces.size <= 6) {
                        listOf(SelectableItem(RaceDate(selectableRaces, null), true))
                    } else {
                        selectableRaces.groupBy { it.item.start.toLocalDate() }
                            .map { (date, races) ->
                                val isSelected = selectedDates.contains(date)
                                SelectableItem(RaceDate(races, date), isSelected)
                            }
                    }
                }
            }
        }.asLiveData()

        viewModelScope.launch {
            // This replaces the list, so only the selected race's date opens; if no race or start
            // is found, selectedDates stays empty.
            raceRepository.getRaceById(selectedRaceId)?.start?.let { selectedRaceDate ->
                selectedDates.value = listOf(selectedRaceDate.toLocalDate())
            }
        }
    }
}
