package app.dispatch3

import app.api.dataOrNull
import kotlinx.coroutines.CoroutineScope

class RaceRefreshCoroutine(private val viewModel: JalnoRexViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    // Refresh the event's races (with their timelines, the given race among them) through the
    // race repository, as the view model's refreshRace does
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.raceRepository
        // The result is only unwrapped and dropped, so a failed refresh is silently ignored and
        // nothing is returned to the view model.
        val race = repository.fetchRacesWithTimelines()
        race.dataOrNull()
    }
}
