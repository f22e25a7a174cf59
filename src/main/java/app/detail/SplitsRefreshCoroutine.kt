/*
 * Executes a ParticipantListSync for the given id against the participants repository and passes
 * the response to handleResult, without touching any loading flag.
 */
package app.detail

import app.api.ApiResponseKt
import app.sync.ParticipantListSync
import kotlinx.coroutines.CoroutineScope

class SplitsRefreshCoroutine(private val viewModel: ShareViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        ApiResponseKt.handleResult(ApiResponseKt.executeRequest(ParticipantListSync(this.raceId, this.viewModel.participantsRepository, null)))
    }
}
