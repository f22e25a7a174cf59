/*
 * Reads a race's timetable from the timetable repository with the view model's loading flag
 * raised, then drops the result.
 */
package app.dispatch3

import app.api.getOrNull
import kotlinx.coroutines.CoroutineScope

class TimelineLoadCoroutine(private val viewModel: JalnoRexViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    // Load the timetable for a given race id
    override suspend fun invoke(scope: CoroutineScope) {
        // Writing LiveData through value needs the main thread, so the coroutine has to run there.
        viewModel.loadingState.value = true
        val timetable = viewModel.timetableRepository.retrieveTimetable(raceId)
        timetable.getOrNull()
        viewModel.loadingState.value = false
    }
}
