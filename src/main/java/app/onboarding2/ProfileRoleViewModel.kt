package app.onboarding2

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.camera.camera2.internal.D_2
import androidx.lifecycle.s0_2
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import base.BaseViewModel
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileRoleViewModel(
    private val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {
    /**
     * Holds no role until setRole is called, so readers must be ready for null.
     */
    private val roleState: MutableStateFlow<ProfileRole?> = MutableStateFlow(null)
    val roleFlow: androidx.lifecycle.LiveData<ProfileRole?> = s0_2.b(roleState)

    /**
     * Saves the new [role] and updates the selection state.
     */
    fun setRole(role: ProfileRole) {
        // The preference is written before the state changes, so anything reacting to the new role
        // already sees it saved.
        AppPreferences.setSelectedRole(role)
        roleState.value = role
    }
    /** The role picked so far (null until one is); the onboarding's next button follows it. */
    val selectedRole get() = roleFlow
}
