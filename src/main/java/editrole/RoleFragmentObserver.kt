package editrole

import androidx.lifecycle.Observer
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

/**
 * The role form's observers by [kind]: 0 the chosen role (its toggle is checked), 1 the signed-in
 * profile (the form starts from its role).
 */
class RoleFragmentObserver(
    private val fragment: SettingsEditProfileRoleFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val options = fragment.binding.options
                val toggle = when (value as ProfileRole?) {
                    ProfileRole.SUPPORTER -> options.contributor
                    ProfileRole.VOLUNTEER -> options.volunteer
                    ProfileRole.PARTICIPANT -> options.participant
                    null -> return
                }
                fragment.selectToggle(toggle as RoleToggle)
            }
            else -> fragment.viewModel.setProfile(value as Profile?)
        }
    }
}
