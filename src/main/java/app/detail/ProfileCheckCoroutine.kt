/*
 * Checks whether the participant held in formattedImage belongs to the repository's profile. It
 * sets retryInput when the ids match and errorInput in every other case.
 */
package app.detail

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant

class ProfileCheckCoroutine(private val viewModel: ShareViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val errorInput = this.viewModel.errorInput
        val profileId = this.viewModel.profileRepository.getProfile()?.participant?.id
        // A missing profile, or a profile with no participant id, counts as a mismatch straight
        // away.
        if (profileId == null) {
            errorInput.setValue(true)
            return
        }
        val value = this.viewModel.formattedImage.getValue() as Participant?
        if (value != null && profileId == value.id) {
            this.viewModel.retryInput.setValue(true)
        } else {
            errorInput.setValue(true)
        }
    }
}
