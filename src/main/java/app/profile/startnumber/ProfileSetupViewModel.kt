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
) : BaseViewModel() {
  // P5: the role chosen on the setup's role step (app.timeline.FragmentObserver stores it once the toggles are set)
  var role: nu.veldezo.event_core.data.model.ProfileRole? = null
}
