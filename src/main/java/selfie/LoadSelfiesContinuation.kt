/*
 * Fetches the selfie overlays and, when the result carries data, publishes it to the view model;
 * otherwise nothing changes.
 */
package selfie

import kotlinx.coroutines.CoroutineScope
import network.dataOrNull

class LoadSelfiesContinuation(val viewModel: SelfieViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selfieRepository.getSelfieOverlays()
            .dataOrNull()?.let {
                viewModel.mutableUri.value = it
            }
    }
}
