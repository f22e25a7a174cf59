/*
 * Saves the newsletter choice while the busy flag is set and refreshes on success, then clears the
 * flag 200 ms later.
 */
package app.settings

import kotlinx.coroutines.delay

suspend fun profileUpdateTask(viewModel: SettingsViewModel, isChecked: Boolean) {
    viewModel.mutableState.k(true)

    val result = viewModel.profileRepository.updateNewsletter(isChecked)

    SettingsViewModel.refreshIfNoResult(viewModel, result)

    delay(200)
    viewModel.mutableState.k(false)
}
