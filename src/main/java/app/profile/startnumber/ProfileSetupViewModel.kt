package app.profile.startnumber

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.sync.ProfileRepository

/**
 * Gives the setup steps access to the profile repository.
 */
class ProfileSetupViewModel(
  handle: SavedStateHandle,
  val profileRepository: ProfileRepository
) : BaseViewModel()
