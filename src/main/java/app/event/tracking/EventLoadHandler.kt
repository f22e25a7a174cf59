/*
 * Turns an event id into a result picked by kind: 0 loads the race, and any other kind returns the
 * mapped point-of-interest cache.
 */
package app.event.tracking

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EventLoadHandler(private val viewModel: AppUserService, private val kind: Int) : (Long) -> Any? {
    override fun invoke(eventId: Long): Any? {
        return when (kind) {
            0 -> {
                val vm = viewModel
                vm.selectedRaceState.k(null)
                // launch does not wait for the coroutine, so the lookup below is returned without
                // waiting for the load.
                vm.viewModelScope.launch { loadRaceLambda(vm, eventId)() }
                vm.raceRepository.getRaceById(eventId)
            }
            else -> viewModel.raceRepository.getPoiCache(eventId).map(raceInfoMapper(13))
        }
    }
}
