/*
 * Flags the share view model as loading, executes a RaceSaveAction for the stored id against the
 * race repository, passes the response to handleResult, then clears the flag.
 */
package app.detail

import app.api.ApiResponseKt
import app.sync.RaceSaveAction
import kotlinx.coroutines.CoroutineScope

class ParticipantLoadCoroutine(private val viewModel: ShareViewModel, private val participantId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val loading = this.viewModel.loadingState
        loading.setValue(true)
        ApiResponseKt.handleResult(ApiResponseKt.executeRequest(RaceSaveAction(this.viewModel.raceRepository, this.participantId, null)))
        loading.setValue(false)
    }
}
