/*
 * Handles a Boolean for SettingsEditProfileRoleFragment. Mode 0 hides the save button and shows
 * the loader while the value is true, and does the reverse when it is false. Any other mode pops
 * the back stack whatever the value.
 */
package app.settings.editrole

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

class RoleLoadingObserver(
    private val fragment: SettingsEditProfileRoleFragment,
    private val mode: Int,
) : (Boolean) -> Unit {

    override fun invoke(im: Boolean) {
        when (mode) {
            0 -> {
                fragment.binding.run {
                    save.isVisible = !im
                    loader.isVisible = im
                }
            }
            else -> fragment.navController.popBackStack()
        }
    }
}
