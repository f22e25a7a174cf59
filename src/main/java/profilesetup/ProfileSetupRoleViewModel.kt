package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.dataOrNull
import app.base.BaseViewModel
import app.config.Config
import app.prefs.AppPreferences
import app.sync.ProfileRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import nu.veldezo.event_core.data.model.ProfileRole
import theme.ThemeColors

/**
 * The profile setup's role step (ProfileSetupRoleFragment): the chosen role becomes the selected
 * one and, for a signed-in user, is saved to the profile under "event_settings" as the other role
 * screens save it; once saved the setup goes on to the start number step. Without an account there
 * is no profile to save to: the user is sent to the registration, for this event.
 */
class ProfileSetupRoleViewModel(
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val mutableNavigateToRegistration = SingleLiveEvent<Long>()
    /** The event (competition) id to register for. */
    val navigateToRegistration: LiveData<Long> = mutableNavigateToRegistration

    private val mutableNavigateToProfileSetupStartNumber = SingleLiveEvent<Unit>()
    val navigateToProfileSetupStartNumber: LiveData<Unit> = mutableNavigateToProfileSetupStartNumber

    /** Keeps [role] (the selected one when none is given) and saves it to the profile. */
    fun updateRole(role: ProfileRole? = null) {
        val chosen = role ?: AppPreferences.selectedRole ?: ProfileRole.PARTICIPANT
        AppPreferences.setSelectedRole(chosen)
        if (!ThemeColors.isLoggedIn()) {
            mutableNavigateToRegistration.value = Config.eventId()
            return
        }
        viewModelScope.launch {
            val result = profileRepository.saveSettings(
                mapOf("event_settings" to mapOf("role" to chosen)),
            )
            // A failed save leaves the user on the role step.
            if (result.dataOrNull() != null) mutableNavigateToProfileSetupStartNumber.call()
        }
    }
}
