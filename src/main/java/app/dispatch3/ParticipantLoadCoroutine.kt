package app.dispatch3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParticipantLoadCoroutine(
    private val viewModel: ElevationViewModel,
) : suspend (CoroutineScope) -> Unit {

    // Resolve the race id, via the participant if needed, and start loading for it
    override suspend fun invoke(scope: CoroutineScope) {
        // An explicit race id takes precedence; the participant lookup runs only when it is null.
        val raceId = (viewModel.raceId ?: run {
            val id = viewModel.participantId
            id?.let { viewModel.participantRepository.participantDao.getParticipantById(it)?.raceId }
        })
        // With neither id resolvable, no load is started and nothing is reported.
        raceId?.let {
            viewModel.viewModelScope.launch { ElevationStatsLoader(viewModel, it).load() }
        }
    }
}
