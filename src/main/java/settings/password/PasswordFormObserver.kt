/*
 * Single callback type for the edit-password screen's observers, picked by mode. 0 and 1 copy
 * typed text into the view model's oldPassword and newPassword, and 2 toggles save button against
 * loader. 3 and any other mode put an error string id, or null, on the current or new password
 * input.
 */
package settings.password

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class PasswordFormObserver(
    val fragment: SettingsEditProfilePasswordFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> { // current password changed
                val password = value as String
                fragment.viewModel.oldPassword.value = password
            }
            1 -> { // new password changed
                val password = value as String
                fragment.viewModel.newPassword.value = password
            }
            2 -> { // loading state
                val loading = value as Boolean
                // Always sets both views, so exactly one of save button and loader is visible.
                fragment.binding.saveButton.visibility = if (loading) View.GONE else View.VISIBLE
                fragment.binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
            }
            3 -> { // current password error
                val errorResId = value as Int?
                fragment.binding.currentPassword.setError(errorResId)
            }
            else -> { // new password error
                val errorResId = value as Int?
                fragment.binding.newPassword.setError(errorResId)
            }
        }
    }
}
