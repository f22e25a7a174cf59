package jalnorex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.jalnorex.PoiGroup
import app.racelist.SelectableItem
import app.coroutine.ApiResponse
import app.sync.PoiCacheSaveAction
import app.sync.RaceRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Poi
import state.StateHolders

/**
 * The race detail sheet's state (JalnoRexBottomSheetFragment): the race's points of interest in
 * groups of one icon (a group is selected while it is expanded), the expanded groups, whether the
 * points are still loading, and the point the user picked.
 */
class JalnoRexViewModel(
    savedStateHandle: SavedStateHandle,
    raceRepository: RaceRepository,
) : ViewModel() {

    val raceId: Long = savedStateHandle["raceId"] ?: -1L

    private val racePois: LiveData<List<Poi>> = raceRepository.pois(raceId)

    init {
        // The race's markers are fetched into the cache that racePois follows (a failed fetch keeps the cached ones).
        if (raceId > -1L) viewModelScope.launch { ApiResponse { PoiCacheSaveAction(raceRepository, raceId)() } }
    }

    /** The expanded groups; JalnoRexActions toggles a group in and out. */
    val mutableState = StateHolders.create<List<PoiGroup>>(emptyList())

    /** The groups, in the order of their first point, each marked selected while expanded. */
    val pois: LiveData<List<SelectableItem<PoiGroup>>> = MediatorLiveData<List<SelectableItem<PoiGroup>>>().apply {
        val expanded = mutableState.asLiveData()
        fun update() {
            val open = expanded.value.orEmpty()
            value = group(racePois.value ?: return).map { SelectableItem(it, open.contains(it)) }
        }
        addSource(racePois) { update() }
        addSource(expanded) { update() }
    }

    /** True until the race's points have been read. */
    val loading: LiveData<Boolean> = MediatorLiveData(true).apply { addSource(racePois) { value = false } }

    /** The id (Poi.id) of the point the user picked; null when none is open. */
    val focusedPoiId = MutableLiveData<Long?>(null)

    fun onPoiClicked(id: Long) {
        focusedPoiId.value = id
    }

    fun onPoiClosed() {
        focusedPoiId.value = null
    }

    private fun group(list: List<Poi>): List<PoiGroup> =
        list.groupBy { it.icon ?: Icon.POI }.map { (icon, members) ->
            PoiGroup(icon, members.firstNotNullOfOrNull { it.group } ?: icon.name, members.map { SelectableItem(it, false) })
        }
}
