/*
 * Runs a profile refresh as a coroutine body. It is bracketed by the view model's awaitSession and
 * awaitSync calls, so loading stays shown until the refresh ends.
 */
package app.profile.startnumber2

import app.api.dataOrNull
import kotlinx.coroutines.CoroutineScope

class ProfileRefreshCoroutine(
    val viewModel: StartNumberViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.awaitSession()
        val profile = viewModel.profileRepository.refreshProfile().dataOrNull()
        if (profile != null) {
            // Only a non-null refreshed profile dismisses the sheet.
            viewModel.stateInput.value = Dismissed
        }
        viewModel.awaitSync()
    }
}
