package app.dispatch3

import app.api.getOrNull
import kotlinx.coroutines.CoroutineScope

class RaceRefreshCoroutine(private val viewModel: JalnoRexViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    // Refresh the race for the given race id through the race repository
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.raceRepository
        // The result is only unwrapped and dropped, so a failed refresh is silently ignored and
        // nothing is returned to the view model.
        val race = repository.refreshRace(raceId)
        race.getOrNull()
    }
}
