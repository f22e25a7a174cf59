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
  // The role chosen on the setup's role step (app.timeline.FragmentObserver stores it once the toggles are set)
  var role: nu.veldezo.event_core.data.model.ProfileRole? = null
  // A setup step's next button (app.timeline.ActionCallback kinds 22/24); nextEvent carries whether that step was the last one
  val nextEvent = androidx.lifecycle.MutableLiveData<Boolean>()
  fun onNextClicked(isLastStep: Boolean) {
    nextEvent.value = isLastStep
  }
}
