/*
 * Exposes the repository's observed profile, obtained once when the view model is built.
 */
package app.profile.startnumber

import androidx.lifecycle.SavedStateHandle
import app.sync.ProfileRepository
import app.viewmodel.BaseViewModel

class ShareProfileViewModel(handle: SavedStateHandle, profileRepository: ProfileRepository) :
    BaseViewModel() {

    val profile = profileRepository.observeProfile()
}
