package editrole

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

/**
 * The role form's clicks by [kind]: 0 back, 1 save, 2 to 4 the supporter, volunteer and
 * participant toggles (the clicked one becomes the only checked one and the chosen role).
 */
class RoleFragmentClickListener(
    private val fragment: SettingsEditProfileRoleFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            1 -> fragment.viewModel.saveRole()
            else -> {
                fragment.selectToggle(v as RoleToggle)
                fragment.viewModel.selectRole(
                    when (kind) {
                        2 -> ProfileRole.SUPPORTER
                        3 -> ProfileRole.VOLUNTEER
                        else -> ProfileRole.PARTICIPANT
                    }
                )
            }
        }
    }
}
